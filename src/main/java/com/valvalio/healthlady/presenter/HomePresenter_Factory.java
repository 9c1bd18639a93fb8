package com.valvalio.healthlady.presenter;

@SuppressWarnings("unchecked")
public final class HomePresenter_Factory implements b.a.d_2 {
  private final b.d_2<HomePresenter> membersInjector;

  public HomePresenter_Factory(b.d_2<HomePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public HomePresenter newInstance() {  
    HomePresenter presenter = new HomePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static b.a.d_2<HomePresenter> create(b.d_2<HomePresenter> membersInjector) {  
    return new HomePresenter_Factory(membersInjector);
  }
}
