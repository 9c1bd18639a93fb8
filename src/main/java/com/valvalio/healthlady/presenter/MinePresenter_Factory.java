/*
 * Dagger factory for MinePresenter: each get() builds a new instance with the no-arg constructor
 * and runs the members injector on it before returning it.
 */
package com.valvalio.healthlady.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector fails later in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector) {
    return new MinePresenter_Factory(membersInjector);
  }
}
