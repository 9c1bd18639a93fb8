/*
 * Flattens a DicResponse's items into their text values for the base select-dialog adapter, and
 * passes selectedIndex through.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;

import com.valvalio.healthlady.api.response.DicResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the dictionary items by text; the item at selectedIndex is checked.
 */
public class UserInfoSelectDiaglogAdapter extends SelectDiaglogAdapter {

    public UserInfoSelectDiaglogAdapter(Context context, DicResponse dicResponse, int selectedIndex) {
        // The texts keep item order, so selectedIndex is a position in getItems(); for example,
        // index 2 checks the third item's text.
        super(context, texts(dicResponse), selectedIndex);
    }

    private static List<String> texts(DicResponse dicResponse) {
        List<String> texts = new ArrayList<>();
        for (DicResponse.ItemsBean item : dicResponse.getItems()) {
            texts.add(item.getText());
        }
        return texts;
    }
}
