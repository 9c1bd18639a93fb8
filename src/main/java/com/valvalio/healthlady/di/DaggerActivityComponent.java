/*
 * Implements ActivityComponent. The builder requires both an ActivityModule and an AppComponent,
 * and initialize builds every provider and injector once per component. Each activity injector
 * delegates to an MVPBaseActivityInjector paired with that activity's presenter factory: injecting
 * LoginActivity sets a LoginPresenter, and injecting MainActivity sets a SystemMessagePresenter.
 * The module's Activity is wrapped in DoubleCheck, so within one component every getActivity call
 * returns the same instance.
 */
package com.valvalio.healthlady.di;

import android.app.Activity;

import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.MainActivity;
import com.valvalio.healthlady.base.MVPBaseActivity;
import com.valvalio.healthlady.base.MVPBaseActivityInjector;
import com.valvalio.healthlady.module.ActivityModule;
import com.valvalio.healthlady.module.ActivityModule_ProvideActivityFactory;
import com.valvalio.healthlady.presenter.LoginPresenter;
import com.valvalio.healthlady.presenter.LoginPresenter_Factory;
import com.valvalio.healthlady.presenter.SystemMessagePresenter;
import com.valvalio.healthlady.presenter.SystemMessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoized by DoubleCheck, so the module's provide method runs at most once per component.
   */
  private Provider<Activity> loginActivityProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<MVPBaseActivity<LoginPresenter>>
      loginPresenterInjector;
  private MembersInjector<LoginActivity> loginActivityInjector;
  private Provider<SystemMessagePresenter> mainPresenterProvider;
  private MembersInjector<MVPBaseActivity<SystemMessagePresenter>>
      mainPresenterInjector;
  private MembersInjector<MainActivity> mainActivityInjector;

  private DaggerActivityComponent(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  private void initialize(final ActivityComponentBuilder builder) {

    this.loginActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Presenters have no member injection of their own, hence the no-op injector.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp());

    // The BaseActivity step is a no-op because BaseActivity declares no injected fields.
    this.loginPresenterInjector =
        MVPBaseActivityInjector.create(MembersInjectors.noOp(), loginPresenterProvider);

    // delegatingTo reuses the MVPBaseActivity injector for the LoginActivity type, so injecting a
    // LoginActivity sets only the presenter field.
    this.loginActivityInjector = MembersInjectors.delegatingTo(loginPresenterInjector);

    // The same three-step chain for MainActivity with SystemMessagePresenter.
    this.mainPresenterProvider = SystemMessagePresenter_Factory.create(MembersInjectors.noOp());

    this.mainPresenterInjector =
        MVPBaseActivityInjector.create(MembersInjectors.noOp(), mainPresenterProvider);

    this.mainActivityInjector = MembersInjectors.delegatingTo(mainPresenterInjector);
  }

  @Override
  public Activity getActivity() {
    // Returns the cached Activity from ActivityModule.
    return loginActivityProvider.get();
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null immediately, and build rejects a missing part, so a component never
   * exists without both the module and the app component.
   */
  public static final class ActivityComponentBuilder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {}

    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
