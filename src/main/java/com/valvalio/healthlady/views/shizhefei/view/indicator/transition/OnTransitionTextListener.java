/*
 * Colors a tab's text by whether it is selected, using two colors set through a chainable setter;
 * both are 0 until setColor runs. Tabs that aren't TextViews are left unchanged.
 */
package com.valvalio.healthlady.views.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {

    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public void onTransition(View tabView, boolean selected) {
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
