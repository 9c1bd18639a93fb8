/*
 * Declares the fragment-level Dagger component. It depends on AppComponent, uses FragmentModule,
 * and injects the app's four main fragments, each with its presenter.
 */
package com.valvalio.healthlady.di;

import android.app.Activity;

import com.valvalio.healthlady.fragment.CommonwealFragment;
import com.valvalio.healthlady.fragment.HealthManageFragment;
import com.valvalio.healthlady.fragment.HealthSquareFragment;
import com.valvalio.healthlady.fragment.MyFragment;
import com.valvalio.healthlady.module.FragmentModule;
import com.valvalio.healthlady.scope.ApplicationScope;

@ApplicationScope
@dagger.Component(modules = FragmentModule.class,dependencies = {AppComponent.class})
public interface FragmentComponent {

    // Each inject method sets the fragment's presenter. Call it before the fragment's view is
    // created, so that MVPBaseFragment can attach the presenter in initViews.
    void injectCommonwealFragment(CommonwealFragment fragment);
    void injectHealthManageFragment(HealthManageFragment fragment);
    void injectHealthSquareFragment(HealthSquareFragment fragment);
    void injectMyFragment(MyFragment fragment);

    // Activity supplied by FragmentModule.
    Activity getActivity();
}
