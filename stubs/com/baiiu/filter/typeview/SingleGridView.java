// Stand-in for DropDownMenu filter-lib (com.baiiu.filter): a single-choice GridView of texts.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleGridView<T> extends GridView {
    private SimpleTextAdapter<T> adapter;
    private OnFilterItemClickListener<T> onItemClickListener;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(adapter.getItem(position));
        });
    }

    public SingleGridView<T> adapter(SimpleTextAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<T> onItemClick(OnFilterItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void setList(List<T> list, int checkedPosition) {
        adapter.setList(list);
        if (checkedPosition != -1)
            setItemChecked(checkedPosition, true);
    }
}
