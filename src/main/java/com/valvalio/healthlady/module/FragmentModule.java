package com.valvalio.healthlady.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.valvalio.healthlady.scope.ApplicationScope;

@b.e_2
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment){
        this.fragment=fragment;
    }

    @b.f_2
    @ApplicationScope
    public Activity provideActivity(){
        return fragment.getActivity();
    }
}
