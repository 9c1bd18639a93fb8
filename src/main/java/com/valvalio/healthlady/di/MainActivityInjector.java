/*
 * Declares a Dagger component that depends on AppComponent and injects a MainActivity, returning
 * it.
 */
package com.valvalio.healthlady.di;

import com.valvalio.healthlady.activity.MainActivity;

@dagger.Component(dependencies = AppComponent.class)
public interface MainActivityInjector {
    MainActivity injectMainActivity(MainActivity activity);
}
