package com.valvalio.healthlady.di;

import android.content.Context;

import com.valvalio.healthlady.module.AppModule;

/**
 * App的组件
 */
@b.a_2(a = AppModule.class)
public interface AppComponent {
    /**
     * Supplies the Context from AppModule. Components built on this one need an instance of it.
     */
    Context getContext();
}
