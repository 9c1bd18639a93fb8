/*
 * Maps a dictionary's children to their Chinese names, and turns a dictionary id into a list
 * position for the base adapter.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;

import com.valvalio.healthlady.api.response.bean.Dic;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a dictionary's children by Chinese name; the child whose dicId is selectedDicId is checked.
 */
public class SingleSelectDiaglogAdapter extends SelectDiaglogAdapter {

    public SingleSelectDiaglogAdapter(Context context, Dic dic, int selectedDicId) {
        // indexOf walks the same getChis list that names does, so the positions line up. For
        // example, children with ids 5, 7 and 9 and a selectedDicId of 7 give index 1.
        super(context, names(dic), indexOf(dic, selectedDicId));
    }

    private static List<String> names(Dic dic) {
        List<String> names = new ArrayList<>();
        for (Dic.ChisBean chi : dic.getChis()) {
            names.add(chi.getDicNameCn());
        }
        return names;
    }

    private static int indexOf(Dic dic, int dicId) {
        for (int i = 0; i < dic.getChis().size(); i++) {
            if (dic.getChis().get(i).getDicId() == dicId) {
                return i;
            }
        }
        // No match, or an empty child list, yields -1, which is passed to the base adapter as the
        // selection.
        return -1;
    }
}
