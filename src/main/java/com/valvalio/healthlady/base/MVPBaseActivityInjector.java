/*
 * Members injector for MVPBaseActivity. It first runs the BaseActivity injector, then assigns the
 * presenter provider's value to the protected presenter field. One instance is made per component
 * through create and reused for every injection. Because the class implements the raw
 * MembersInjector type, the injectMembers(Object) override casts its argument itself.
 */
package com.valvalio.healthlady.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPBaseActivityInjector<P extends MvpContract.Presenter> implements MembersInjector {

    private final MembersInjector<BaseActivity> baseActivityInjector;
    private final Provider<P> presenterProvider;

    public MVPBaseActivityInjector(
            MembersInjector<BaseActivity> baseActivityInjector, Provider<P> presenterProvider) {
        // These checks run only when assertions are enabled; otherwise a null is stored without
        // error.
        assert baseActivityInjector != null;
        this.baseActivityInjector = baseActivityInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object o) {
        // Unchecked cast: an argument that is not an MVPBaseActivity throws ClassCastException.
        injectActivity((MVPBaseActivity) o);
    }

    public void injectActivity(MVPBaseActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, then this class's field.
        baseActivityInjector.injectMembers(instance);
        // The provider is asked again on each call, so each injected activity receives what the
        // provider returns at that moment.
        instance.presenter = presenterProvider.get();
    }

    public static <P extends MvpContract.Presenter> MembersInjector<MVPBaseActivity<P>> create(
            MembersInjector<BaseActivity> baseActivityInjector, Provider<P> presenterProvider) {
        return new MVPBaseActivityInjector<P>(baseActivityInjector, presenterProvider);
    }
}
