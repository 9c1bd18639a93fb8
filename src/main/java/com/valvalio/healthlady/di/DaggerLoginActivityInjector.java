/*
 * Separate implementation of LoginActivityInjector. Its builder takes only an AppComponent and
 * requires it before build. initialize wires LoginPresenter's factory into an
 * MVPBaseActivityInjector. injectLoginActivity sets the activity's presenter and returns the same
 * activity, so the call can be used inline. Unlike DaggerActivityComponent, it needs no
 * ActivityModule to inject LoginActivity.
 */
package com.valvalio.healthlady.di;

import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.base.MVPBaseActivity;
import com.valvalio.healthlady.base.MVPBaseActivityInjector;
import com.valvalio.healthlady.presenter.LoginPresenter;
import com.valvalio.healthlady.presenter.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLoginActivityInjector implements LoginActivityInjector {
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<MVPBaseActivity<LoginPresenter>>
      loginPresenterInjector;
  private MembersInjector<LoginActivity> loginActivityInjector;

  private DaggerLoginActivityInjector(DaggerLoginActivityInjectorBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerLoginActivityInjectorBuilder builder() {
    return new DaggerLoginActivityInjectorBuilder();
  }

  private void initialize(final DaggerLoginActivityInjectorBuilder builder) {

    // Presenter factory with no member injection of its own.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp());

    // The BaseActivity step is a no-op, so only the presenter field is set.
    this.loginPresenterInjector =
        MVPBaseActivityInjector.create(MembersInjectors.noOp(), loginPresenterProvider);

    // Typed for LoginActivity, but it delegates entirely to the MVPBaseActivity injector.
    this.loginActivityInjector = MembersInjectors.delegatingTo(loginPresenterInjector);
  }

  @Override
  public LoginActivity injectLoginActivity(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
    // Returns the argument itself, so the caller can chain on the injected activity.
    return activity;
  }

  public static final class DaggerLoginActivityInjectorBuilder {
    private AppComponent appComponent;

    private DaggerLoginActivityInjectorBuilder() {}

    /**
     * Throws IllegalStateException if setAppComponent was never called; the setter itself rejects
     * null with NullPointerException.
     */
    public LoginActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLoginActivityInjector(this);
    }

    public DaggerLoginActivityInjectorBuilder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
