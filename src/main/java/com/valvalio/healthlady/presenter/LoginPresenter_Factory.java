/*
 * Dagger Factory that returns a newly built LoginPresenter on every get(), with members injected
 * right after construction through the MembersInjector passed to create or the constructor.
 */
package com.valvalio.healthlady.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class LoginPresenter_Factory implements Factory {
  private final MembersInjector<LoginPresenter> membersInjector;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LoginPresenter newInstance() {  
    // This factory keeps no instance between calls, so two get() calls yield two presenters.
    LoginPresenter presenter = new LoginPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {  
    return new LoginPresenter_Factory(membersInjector);
  }
}
