package com.valvalio.healthlady.presenter;

@SuppressWarnings("unchecked")
public final class LoginPresenter_Factory implements b.a.d_2 {
  private final b.d_2<LoginPresenter> membersInjector;

  public LoginPresenter_Factory(b.d_2<LoginPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public LoginPresenter newInstance() {  
    LoginPresenter presenter = new LoginPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static b.a.d_2<LoginPresenter> create(b.d_2<LoginPresenter> membersInjector) {  
    return new LoginPresenter_Factory(membersInjector);
  }
}
