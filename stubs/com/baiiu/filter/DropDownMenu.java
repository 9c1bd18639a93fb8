// Stand-in for DropDownMenu filter-lib (com.baiiu.filter): a row of menu titles over the layout's content child;
// a tapped title opens its menu view over the content.
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout frame;
    private final View mask;
    private final FrameLayout container;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        frame = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(v -> close());
        container = new FrameLayout(context);
        frame.addView(mask, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frame.addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(tabs, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        close();
    }

    /** Moves the layout's own children (the content, id mFilterContentView) under the menus. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; getChildCount() > 2; i++) {
            View child = getChildAt(2);
            removeViewAt(2);
            frame.addView(child, i);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        tabs.removeAllViews();
        container.removeAllViews();
        int padding = UIUtil.dp(getContext(), 12);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> {
                if (current == position)
                    close();
                else
                    show(position);
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View view = adapter.getView(i, container);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(GONE);
            container.addView(view, params);
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabs.getChildAt(position)).setText(text);
    }

    private void show(int position) {
        for (int i = 0; i < container.getChildCount(); i++)
            container.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        mask.setVisibility(VISIBLE);
        container.setVisibility(VISIBLE);
        current = position;
    }

    /**
     * Hides the mask and menus at once, even when no menu is open; the library's close animates
     * them out and returns early when nothing is showing.
     */
    public void close() {
        mask.setVisibility(GONE);
        container.setVisibility(GONE);
        current = -1;
    }
}
