/*
 * Connects SelectDoctorActivity to its layout. It finds the drop-down menu, the list, the select
 * bar and the search box by id and stores them in the activity's fields, and it sends clicks on
 * the select bar to onViewClicked. The one-argument constructor searches from the window's decor
 * view. unbind clears those fields and the bar's listener, and throws if called a second time.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.baiiu.filter.DropDownMenu;

public class SelectDoctorActivity_ViewBinding implements Unbinder {
    private SelectDoctorActivity target;

    private View viewRlSelect;

    @UiThread
    public SelectDoctorActivity_ViewBinding(SelectDoctorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDoctorActivity_ViewBinding(final SelectDoctorActivity target, View source) {
        this.target = target;

        View view;
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.rvExpExpertInfo = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'rvExpExpertInfo'", RecyclerView.class);
        // The select bar is looked up once and cast, so the stored field and the clicked view are
        // the same object.
        view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        viewRlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind fail the check above.
        this.target = null;

        target.dropDownMenu = null;
        target.rvExpExpertInfo = null;
        target.rlSelect = null;
        target.etSearch = null;

        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
    }
}
