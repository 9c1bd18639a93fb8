/*
 * Separate implementation of MainActivityInjector. Its builder takes only an AppComponent and
 * requires it before build. initialize wires SystemMessagePresenter's factory into an
 * MVPBaseActivityInjector. injectMainActivity sets the activity's presenter and returns the same
 * activity, so the call can be used inline. Unlike DaggerActivityComponent, it needs no
 * ActivityModule to inject MainActivity.
 */
package com.valvalio.healthlady.di;

import com.valvalio.healthlady.activity.MainActivity;
import com.valvalio.healthlady.base.MVPBaseActivity;
import com.valvalio.healthlady.base.MVPBaseActivityInjector;
import com.valvalio.healthlady.presenter.SystemMessagePresenter;
import com.valvalio.healthlady.presenter.SystemMessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMainActivityInjector implements MainActivityInjector {
  private Provider<SystemMessagePresenter> mainPresenterProvider;
  private MembersInjector<MVPBaseActivity<SystemMessagePresenter>>
      mainPresenterInjector;
  private MembersInjector<MainActivity> mainActivityInjector;

  private DaggerMainActivityInjector(DaggerMainActivityInjectorBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerMainActivityInjectorBuilder builder() {
    return new DaggerMainActivityInjectorBuilder();
  }

  private void initialize(final DaggerMainActivityInjectorBuilder builder) {

    // Presenter factory with no member injection of its own.
    this.mainPresenterProvider = SystemMessagePresenter_Factory.create(MembersInjectors.noOp());

    // The BaseActivity step is a no-op, so only the presenter field is set.
    this.mainPresenterInjector =
        MVPBaseActivityInjector.create(MembersInjectors.noOp(), mainPresenterProvider);

    // Typed for MainActivity, but it delegates entirely to the MVPBaseActivity injector.
    this.mainActivityInjector = MembersInjectors.delegatingTo(mainPresenterInjector);
  }

  @Override
  public MainActivity injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
    // Returns the argument itself, so the caller can chain on the injected activity.
    return activity;
  }

  public static final class DaggerMainActivityInjectorBuilder {
    private AppComponent appComponent;

    private DaggerMainActivityInjectorBuilder() {}

    /**
     * Throws IllegalStateException if setAppComponent was never called; the setter itself rejects
     * null with NullPointerException.
     */
    public MainActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainActivityInjector(this);
    }

    public DaggerMainActivityInjectorBuilder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
