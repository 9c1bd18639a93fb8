/*
 * Dagger Factory that creates a new DoctorPresenter on each get(), running the supplied
 * MembersInjector after the no-argument constructor so injected fields are set before use.
 */
package com.valvalio.healthlady.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class DoctorPresenter_Factory implements Factory {
  private final MembersInjector<DoctorPresenter> membersInjector;

  public DoctorPresenter_Factory(MembersInjector<DoctorPresenter> membersInjector) {  
    // A null injector is caught here only when assertions are enabled; otherwise newInstance fails
    // on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public DoctorPresenter newInstance() {  
    DoctorPresenter presenter = new DoctorPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static Factory<DoctorPresenter> create(MembersInjector<DoctorPresenter> membersInjector) {  
    return new DoctorPresenter_Factory(membersInjector);
  }
}
