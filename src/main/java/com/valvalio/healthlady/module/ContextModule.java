/*
 * Hands the Context given at construction to Dagger; the binding is unscoped, so each request
 * calls provideContext again.
 */
package com.valvalio.healthlady.module;

import android.content.Context;

@dagger.Module
public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @dagger.Provides
    public Context provideContext(){
        return context;
    }
}
