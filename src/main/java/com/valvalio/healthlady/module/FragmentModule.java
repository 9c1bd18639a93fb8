/*
 * Supplies the Activity that hosts the wrapped support Fragment, read through getActivity() when
 * Dagger resolves the binding.
 */
package com.valvalio.healthlady.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.valvalio.healthlady.scope.ApplicationScope;

@dagger.Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment){
        this.fragment=fragment;
    }

    @dagger.Provides
    @ApplicationScope
    public Activity provideActivity(){
        // getActivity() is null while the fragment is detached, which makes the factory throw.
        return fragment.getActivity();
    }
}
