/*
 * Declares a Dagger component that depends on AppComponent and injects a LoginActivity, returning
 * it.
 */
package com.valvalio.healthlady.di;

import com.valvalio.healthlady.activity.LoginActivity;

@dagger.Component(dependencies = AppComponent.class)
public interface LoginActivityInjector { LoginActivity injectLoginActivity(LoginActivity activity);}
