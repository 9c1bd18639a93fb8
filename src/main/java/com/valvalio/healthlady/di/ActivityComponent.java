/*
 * Declares the activity-level Dagger component. It depends on AppComponent, uses ActivityModule,
 * and injects MainActivity and LoginActivity, each with its presenter.
 */
package com.valvalio.healthlady.di;

import android.app.Activity;

import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.MainActivity;
import com.valvalio.healthlady.module.ActivityModule;
import com.valvalio.healthlady.scope.ActivityScope;

/**
 * Activity的注入器
 */
@ActivityScope
@dagger.Component(modules = ActivityModule.class, dependencies = {AppComponent.class})
public interface ActivityComponent {

    /**
     * 注入MainActivity
     *
     * @param activity activity
     */
    void injectMainActivity(MainActivity activity);

    /**
     * 注入LoginActivity LoginPresenter
     *
     * @param activity activity
     */
    void injectLoginActivity(LoginActivity activity);

    // Activity supplied by ActivityModule.
    Activity getActivity();
}
