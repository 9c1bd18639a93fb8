/*
 * Turns a diary item's value list into the plain strings the base select-dialog adapter shows, and
 * passes the caller's index through unchanged.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;

import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a diary item's options by description; the option at selectedIndex is checked.
 */
public class SingleDiarySelectDiaglogAdapter extends SelectDiaglogAdapter {

    public SingleDiarySelectDiaglogAdapter(Context context, List<HealthDiaryAdd.ValueArrayBean> values, int selectedIndex) {
        // The descriptions keep the list order, so selectedIndex is a position in values; an empty
        // list gives an empty dialog.
        super(context, descs(values), selectedIndex);
    }

    private static List<String> descs(List<HealthDiaryAdd.ValueArrayBean> values) {
        List<String> descs = new ArrayList<>();
        for (HealthDiaryAdd.ValueArrayBean value : values) {
            // Each getVal_desc result is added as returned, one entry per value.
            descs.add(value.getVal_desc());
        }
        return descs;
    }
}
