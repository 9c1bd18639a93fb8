/*
 * Members injector for MVPBaseFragment. It first runs the BaseFragment injector, then assigns the
 * presenter provider's value to the protected presenter field. One instance is made per component
 * through create and reused for every injection. Because the class implements the raw
 * MembersInjector type, the injectMembers(Object) override casts its argument itself.
 */
package com.valvalio.healthlady.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPBaseFragmentInjector<T extends MvpContract.Presenter> implements MembersInjector {

    private final MembersInjector<BaseFragment> baseFragmentInjector;
    private final Provider<T> presenterProvider;

    public MVPBaseFragmentInjector(
            MembersInjector<BaseFragment> baseFragmentInjector, Provider<T> presenterProvider) {
        // These checks run only when assertions are enabled; otherwise a null is stored without
        // error.
        assert baseFragmentInjector != null;
        this.baseFragmentInjector = baseFragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object o) {
        // Unchecked cast: an argument that is not an MVPBaseFragment throws ClassCastException.
        injectFragment((MVPBaseFragment) o);
    }

    public void injectFragment(MVPBaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, then this class's field.
        baseFragmentInjector.injectMembers(instance);
        // The provider is asked again on each call, so each fragment receives what the provider
        // returns at that moment.
        instance.presenter = presenterProvider.get();
    }

    public static <T extends MvpContract.Presenter> MembersInjector<MVPBaseFragment<T>> create(
            MembersInjector<BaseFragment> baseFragmentInjector, Provider<T> presenterProvider) {
        return new MVPBaseFragmentInjector<T>(baseFragmentInjector, presenterProvider);
    }
}
