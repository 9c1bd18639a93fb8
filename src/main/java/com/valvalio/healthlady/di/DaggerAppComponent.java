/*
 * Implements AppComponent. The builder must receive a ContextModule, stored as appModule, before
 * build. getContext goes through ContextModule's provide factory on every call, because no
 * DoubleCheck caching is applied here.
 */
package com.valvalio.healthlady.di;

import android.content.Context;

import com.valvalio.healthlady.module.ContextModule;
import com.valvalio.healthlady.module.ContextModule_ProvideContextFactory;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppComponentBuilder builder) {

    this.contextProvider = ContextModule_ProvideContextFactory.create(builder.appModule);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  public static final class AppComponentBuilder {
    private ContextModule appModule;

    private AppComponentBuilder() {}

    /**
     * Throws IllegalStateException if setAppModule was never called; setAppModule itself rejects
     * null with NullPointerException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder setAppModule(ContextModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
