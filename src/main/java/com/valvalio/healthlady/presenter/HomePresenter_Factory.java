/*
 * Gives Dagger a Factory for HomePresenter: each get() constructs a presenter and immediately
 * injects its members through the stored MembersInjector, so callers never see an uninjected
 * instance.
 */
package com.valvalio.healthlady.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class HomePresenter_Factory implements Factory {
  private final MembersInjector<HomePresenter> membersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public HomePresenter newInstance() {  
    HomePresenter presenter = new HomePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {  
    // Static helper the component uses to obtain this factory typed as Factory<HomePresenter>.
    return new HomePresenter_Factory(membersInjector);
  }
}
