package com.valvalio.healthlady.module;

import android.app.Activity;

@SuppressWarnings("unchecked")
public final class ActivityModule_ProvideActivityFactory implements b.a.d_2 {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideActivity();
  }

  public Activity provideActivity() {  
    Activity provided = module.provideActivity();  
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static b.a.d_2<Activity> create(ActivityModule module) {  
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
