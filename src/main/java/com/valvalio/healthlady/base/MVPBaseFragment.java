/*
 * Adds a presenter to BaseFragment. The injected presenter is attached at the end of initViews,
 * after the subclass's initContent, and detached in onViewDestroyed. Both steps are skipped while
 * presenter is null, so injection must happen before onViewCreated. buildFragmentComponent
 * assembles the Dagger graph from the app component and a FragmentModule that wraps this fragment.
 */
package com.valvalio.healthlady.base;

import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.di.DaggerFragmentComponent;
import com.valvalio.healthlady.di.FragmentComponent;
import com.valvalio.healthlady.module.FragmentModule;
import com.valvalio.healthlady.util.ToastUtil;

import javax.inject.Inject;

public abstract class MVPBaseFragment<T extends MvpContract.Presenter> extends BaseFragment implements MvpContract.View2 {

    /**
     * Assigned by MVPBaseFragmentInjector; null until a component injects this fragment.
     */
    @Inject
    protected T presenter;


    @Override
    protected void initViews() {
        // initContent runs before attach so the presenter sees a fully prepared view.
        initContent();
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    protected abstract void initContent();

    /**
     * AppContext must already hold its app component; a null one makes setAppComponent throw
     * NullPointerException.
     */
    protected FragmentComponent buildFragmentComponent() {
        return DaggerFragmentComponent
                .builder()
                .setAppComponent(AppContext.getInstance2().getAppComponent())
                .setFragmentModule(createFragmentModule())
                .build();
    }

    protected FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    protected void onViewDestroyed() {
        // detach from presenter
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
