/*
 * Supplies the Activity passed to its constructor to Dagger, scoped with ActivityScope so one
 * component reuses that single instance.
 */
package com.valvalio.healthlady.module;

import android.app.Activity;

import com.valvalio.healthlady.scope.ActivityScope;

@dagger.Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity){
        this.activity=activity;
    }

    @dagger.Provides @ActivityScope
    public Activity provideActivity(){
        return this.activity;
    }
}
