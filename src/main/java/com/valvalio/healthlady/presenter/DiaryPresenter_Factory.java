package com.valvalio.healthlady.presenter;

@SuppressWarnings("unchecked")
public final class DiaryPresenter_Factory implements b.a.d_2 {
  private final b.d_2<DiaryPresenter> membersInjector;

  public DiaryPresenter_Factory(b.d_2<DiaryPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public DiaryPresenter newInstance() {  
    DiaryPresenter presenter = new DiaryPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }
  
  public static b.a.d_2<DiaryPresenter> create(b.d_2<DiaryPresenter> membersInjector) {  
    return new DiaryPresenter_Factory(membersInjector);
  }
}
