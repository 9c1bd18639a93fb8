package com.valvalio.healthlady.di;

import android.content.Context;

import com.valvalio.healthlady.module.ContextModule;

/**
 * App的组件
 */
@dagger.Component(modules = ContextModule.class)
public interface AppComponent {
    /**
     * Supplies the Context from ContextModule. Components built on this one need an instance of it.
     */
    Context getContext();
}
