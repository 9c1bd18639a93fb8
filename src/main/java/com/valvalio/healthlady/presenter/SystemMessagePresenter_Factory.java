package com.valvalio.healthlady.presenter;

@SuppressWarnings("unchecked")
public final class SystemMessagePresenter_Factory implements b.a.d_2 {
  private final b.d_2<SystemMessagePresenter> membersInjector;

  public SystemMessagePresenter_Factory(b.d_2<SystemMessagePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public SystemMessagePresenter newInstance() {  
    SystemMessagePresenter presenter = new SystemMessagePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static b.a.d_2<SystemMessagePresenter> create(b.d_2<SystemMessagePresenter> membersInjector) {  
    return new SystemMessagePresenter_Factory(membersInjector);
  }
}
