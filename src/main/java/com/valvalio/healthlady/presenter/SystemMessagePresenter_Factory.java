/*
 * Supplies Dagger with new SystemMessagePresenter instances: newInstance calls the no-argument
 * constructor, then the MembersInjector fills injected members, so each get() returns a separate
 * presenter with its own polling subscription field.
 */
package com.valvalio.healthlady.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SystemMessagePresenter_Factory implements Factory {
  private final MembersInjector<SystemMessagePresenter> membersInjector;

  public SystemMessagePresenter_Factory(MembersInjector<SystemMessagePresenter> membersInjector) {  
    assert membersInjector != null;
    // The assertion guards the injector only when the JVM runs with assertions enabled.
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public SystemMessagePresenter newInstance() {  
    SystemMessagePresenter presenter = new SystemMessagePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static Factory<SystemMessagePresenter> create(MembersInjector<SystemMessagePresenter> membersInjector) {  
    return new SystemMessagePresenter_Factory(membersInjector);
  }
}
