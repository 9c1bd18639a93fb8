/*
 * Holds the attached view and gathers Rx subscriptions, so that detach drops the view and cancels
 * every pending request in one step.
 */
package com.valvalio.healthlady.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends MvpContract.View2> implements MvpContract.Presenter<T> {

    protected T view;

    protected CompositeSubscription subscriptions;

    /**
     * 取消所有订阅
     */
    protected void unsubscribeAll() {
        if(subscriptions != null){
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    protected void addSubscription(Subscription subscription) {
        // The set is created lazily. After unsubscribeAll nulls it, the next add builds a fresh
        // one, because an already unsubscribed CompositeSubscription would unsubscribe anything
        // added to it at once.
        if(subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(subscription);
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
        unsubscribeAll();
    }
}
