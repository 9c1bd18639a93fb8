/*
 * Builds DiaryPresenter instances for Dagger: newInstance calls the empty injectable constructor
 * and then runs the MembersInjector, so every get() returns a fresh, fully injected presenter.
 */
package com.valvalio.healthlady.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class DiaryPresenter_Factory implements Factory {
  private final MembersInjector<DiaryPresenter> membersInjector;

  public DiaryPresenter_Factory(MembersInjector<DiaryPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public DiaryPresenter newInstance() {  
    DiaryPresenter presenter = new DiaryPresenter();
    // Injection must follow construction, since field injection needs an existing object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static Factory<DiaryPresenter> create(MembersInjector<DiaryPresenter> membersInjector) {  
    return new DiaryPresenter_Factory(membersInjector);
  }
}
