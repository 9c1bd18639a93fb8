/*
 * Adds a presenter to BaseActivity. The injected presenter is attached to this view at the end of
 * initViews, after the subclass's initContent, and detached in onBeforeDestroy. Both steps are
 * skipped while presenter is null, so injection must happen before initViews runs.
 * buildActivityComponent assembles the Dagger graph from the app component and an ActivityModule
 * that wraps this activity.
 */
package com.valvalio.healthlady.base;

import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.di.ActivityComponent;
import com.valvalio.healthlady.di.DaggerActivityComponent;
import com.valvalio.healthlady.module.ActivityModule;
import com.valvalio.healthlady.util.ToastUtil;

import javax.inject.Inject;

public abstract class MVPBaseActivity<P extends MvpContract.Presenter> extends BaseActivity implements MvpContract.View2 {

    /**
     * Assigned by MVPBaseActivityInjector from the component's presenter provider; null until
     * then.
     */
    @Inject
    protected P presenter;

    @Override
    protected void initViews() {
        // initContent runs before attach so the presenter sees a fully prepared view.
        initContent();
        // 绑定View
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    protected abstract void initContent();

    /**
     * AppContext must already hold its app component, because setAppComponent throws
     * NullPointerException on null.
     */
    protected ActivityComponent buildActivityComponent() {
        return DaggerActivityComponent
                .builder()
                .setAppComponent(AppContext.getInstance2().getAppComponent())
                .setActivityModule(createActivityModule())
                .build();
    }

    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onBeforeDestroy() {
        // 解绑View
        if (presenter != null) {
            presenter.detach();
        }
    }
}
