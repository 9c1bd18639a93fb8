package com.valvalio.healthlady.base;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets presenter to the value from presenterProvider.
 */
public final class MVPBaseActivityInjector<P extends MvpContract.Presenter> implements b.d_2 {

    private final b.d_2<BaseActivity> baseActivityInjector;
    private final Provider<P> presenterProvider;

    public MVPBaseActivityInjector(
            b.d_2<BaseActivity> baseActivityInjector, Provider<P> presenterProvider) {
        assert baseActivityInjector != null;
        this.baseActivityInjector = baseActivityInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object o) {
        // Raw cast: anything that is not an MVPBaseActivity throws a ClassCastException. Null
        // passes the cast and is rejected below.
        injectActivity((MVPBaseActivity) o);
    }

    public void injectActivity(MVPBaseActivity<P> instance) {
        // Null is rejected before any injection runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseActivityInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static <P extends MvpContract.Presenter> b.d_2<MVPBaseActivity<P>> create(
            b.d_2<BaseActivity> baseActivityInjector, Provider<P> presenterProvider) {
        return new MVPBaseActivityInjector<P>(baseActivityInjector, presenterProvider);
    }
}
