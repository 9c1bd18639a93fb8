package com.valvalio.healthlady.di;

import com.valvalio.healthlady.activity.MainActivity;

/**
 * Returns the activity it was given once its members are injected.
 */
@b.a_2(b = AppComponent.class)
public interface MainActivityInjector {
    MainActivity injectMainActivity(MainActivity activity);
}
