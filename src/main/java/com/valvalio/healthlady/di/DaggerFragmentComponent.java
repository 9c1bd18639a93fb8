/*
 * Implements FragmentComponent by wiring four fragment types to their presenters:
 * CommonwealFragment gets a HomePresenter, HealthManageFragment a DiaryPresenter,
 * HealthSquareFragment a DoctorPresenter and MyFragment a MinePresenter. The builder requires a
 * FragmentModule and an AppComponent, and initialize builds every provider and injector once per
 * component. Each fragment injector delegates to an MVPBaseFragmentInjector that sets the
 * presenter field from its factory. FragmentModule's Activity is memoized with DoubleCheck, so
 * getActivity returns one instance per component.
 */
package com.valvalio.healthlady.di;

import android.app.Activity;

import com.valvalio.healthlady.base.MVPBaseFragment;
import com.valvalio.healthlady.base.MVPBaseFragmentInjector;
import com.valvalio.healthlady.fragment.CommonwealFragment;
import com.valvalio.healthlady.fragment.HealthManageFragment;
import com.valvalio.healthlady.fragment.HealthSquareFragment;
import com.valvalio.healthlady.fragment.MyFragment;
import com.valvalio.healthlady.module.FragmentModule;
import com.valvalio.healthlady.module.FragmentModule_ProvideActivityFactory;
import com.valvalio.healthlady.presenter.DiaryPresenter;
import com.valvalio.healthlady.presenter.DiaryPresenter_Factory;
import com.valvalio.healthlady.presenter.DoctorPresenter;
import com.valvalio.healthlady.presenter.DoctorPresenter_Factory;
import com.valvalio.healthlady.presenter.HomePresenter;
import com.valvalio.healthlady.presenter.HomePresenter_Factory;
import com.valvalio.healthlady.presenter.MinePresenter;
import com.valvalio.healthlady.presenter.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Memoized, so the module's provide method runs at most once per component.
   */
  private Provider<Activity> activityProvider;
  /**
   * Serves CommonwealFragment, which receives a HomePresenter.
   */
  private Provider<HomePresenter> commonwealPresenterProvider;
  private MembersInjector<
      MVPBaseFragment<HomePresenter>>
      commonwealPresenterInjector;
  private MembersInjector<CommonwealFragment> commonwealFragmentInjector;
  /**
   * Serves HealthManageFragment, which receives a DiaryPresenter.
   */
  private Provider<DiaryPresenter> healthManagePresenterProvider;
  private MembersInjector<
      MVPBaseFragment<DiaryPresenter>>
      healthManagePresenterInjector;
  private MembersInjector<HealthManageFragment>
      healthManageFragmentInjector;
  /**
   * Serves HealthSquareFragment, which receives a DoctorPresenter.
   */
  private Provider<DoctorPresenter> healthSquarePresenterProvider;
  private MembersInjector<
      MVPBaseFragment<DoctorPresenter>>
      healthSquarePresenterInjector;
  private MembersInjector<HealthSquareFragment> healthSquareFragmentInjector;
  /**
   * Serves MyFragment, which receives a MinePresenter.
   */
  private Provider<MinePresenter> myPresenterProvider;
  private MembersInjector<
      MVPBaseFragment<MinePresenter>>
      myPresenterInjector;
  private MembersInjector<MyFragment> myFragmentInjector;

  private DaggerFragmentComponent(FragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  private void initialize(final FragmentComponentBuilder builder) {

    // The Activity is obtained on the first getActivity call and cached after that.
    this.activityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Each block below has the same three steps. First, a presenter factory with no-op member
    // injection. Second, an MVPBaseFragmentInjector whose BaseFragment step is a no-op, because
    // BaseFragment declares no injected fields, and which then sets presenter. Third, a delegating
    // injector typed for the concrete fragment. A new fragment needs all three steps plus an
    // inject method.
    this.commonwealPresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp());

    this.commonwealPresenterInjector =
        MVPBaseFragmentInjector.create(MembersInjectors.noOp(), commonwealPresenterProvider);

    // CommonwealFragment gains nothing beyond what the MVPBaseFragment injector sets.
    this.commonwealFragmentInjector = MembersInjectors.delegatingTo(commonwealPresenterInjector);

    this.healthManagePresenterProvider = DiaryPresenter_Factory.create(MembersInjectors.noOp());

    this.healthManagePresenterInjector =
        MVPBaseFragmentInjector.create(MembersInjectors.noOp(), healthManagePresenterProvider);

    // The same delegation for HealthManageFragment.
    this.healthManageFragmentInjector = MembersInjectors.delegatingTo(healthManagePresenterInjector);

    this.healthSquarePresenterProvider = DoctorPresenter_Factory.create(MembersInjectors.noOp());

    this.healthSquarePresenterInjector =
        MVPBaseFragmentInjector.create(MembersInjectors.noOp(), healthSquarePresenterProvider);

    // The same delegation for HealthSquareFragment.
    this.healthSquareFragmentInjector = MembersInjectors.delegatingTo(healthSquarePresenterInjector);

    this.myPresenterProvider = MinePresenter_Factory.create(MembersInjectors.noOp());

    this.myPresenterInjector =
        MVPBaseFragmentInjector.create(MembersInjectors.noOp(), myPresenterProvider);

    // The same delegation for MyFragment.
    this.myFragmentInjector = MembersInjectors.delegatingTo(myPresenterInjector);
  }

  @Override
  public Activity getActivity() {
    // Returns the same Activity on every call within one component.
    return activityProvider.get();
  }

  @Override
  public void injectCommonwealFragment(CommonwealFragment fragment) {
    // Sets the fragment's presenter from the HomePresenter factory. Call this before
    // onViewCreated, so that initViews finds a presenter to attach.
    commonwealFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectHealthManageFragment(HealthManageFragment fragment) {
    healthManageFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectHealthSquareFragment(HealthSquareFragment fragment) {
    healthSquareFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectMyFragment(MyFragment fragment) {
    myFragmentInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once, and build rejects a missing module or app component with
   * IllegalStateException.
   */
  public static final class FragmentComponentBuilder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private FragmentComponentBuilder() {}

    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public FragmentComponentBuilder setFragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public FragmentComponentBuilder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
