/*
 * Adapts a ContextModule to Dagger's Factory interface, so each get() asks the module for its
 * Context and fails fast with NullPointerException if it is null.
 */
package com.valvalio.healthlady.module;

import android.content.Context;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class ContextModule_ProvideContextFactory implements Factory {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideContext();
  }

  public Context provideContext() {  
    Context provided = module.provideContext();  
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  /**
   * Static entry point a component uses to build this factory; it returns the raw-typed class as
   * Factory<Context>.
   */
  public static Factory<Context> create(ContextModule module) {  
    return new ContextModule_ProvideContextFactory(module);
  }
}
