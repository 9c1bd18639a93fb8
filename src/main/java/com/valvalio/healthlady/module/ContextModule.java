package com.valvalio.healthlady.module;

import android.content.Context;

@b.e_2
public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @b.f_2
    public Context provideContext(){
        return context;
    }
}
