package com.valvalio.healthlady.presenter;

@SuppressWarnings("unchecked")
public final class DoctorPresenter_Factory implements b.a.d_2 {
  private final b.d_2<DoctorPresenter> membersInjector;

  public DoctorPresenter_Factory(b.d_2<DoctorPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public DoctorPresenter newInstance() {  
    DoctorPresenter presenter = new DoctorPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static b.a.d_2<DoctorPresenter> create(b.d_2<DoctorPresenter> membersInjector) {  
    return new DoctorPresenter_Factory(membersInjector);
  }
}
