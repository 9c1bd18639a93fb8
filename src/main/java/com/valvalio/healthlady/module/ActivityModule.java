package com.valvalio.healthlady.module;

import android.app.Activity;

import com.valvalio.healthlady.scope.ActivityScope;

@b.e_2
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity){
        this.activity=activity;
    }

    @b.f_2 @ActivityScope
    public Activity provideActivity(){
        return this.activity;
    }
}
