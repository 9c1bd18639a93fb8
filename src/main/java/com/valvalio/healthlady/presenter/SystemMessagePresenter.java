/*
 * Polls the server for system messages, tracks the unread count and registers the push client id.
 * loadLevel starts a repeating timer whose ticks call loadValue on the main thread, loadDesc stops
 * it, and the subscription field ties the two so one timer runs at a time. Unread count and
 * registration flag are static AppPaths fields shared across instances. The view must be an
 * Android Context, since it is cast to one.
 */
package com.valvalio.healthlady.presenter;

import android.content.Context;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BasePresenter;
import com.valvalio.healthlady.contract.ValueContract;
import com.valvalio.healthlady.util.AppLogger;
import com.valvalio.healthlady.util.AppPaths;
import com.igexin.sdk.PushManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SystemMessagePresenter extends BasePresenter<ValueContract.ValueView> implements ValueContract.ValuePresenter {
    /**
     * Handle of the polling timer; null or unsubscribed means no timer is running.
     */
    private Subscription subscription;

    @Inject
    public SystemMessagePresenter() {

    }

    @Override
    public void loadLevel() {

        // poll system messages every minute, starting after 3 seconds
        if (subscription == null || subscription.isUnsubscribed()) {
            // The guard makes repeated loadLevel calls start nothing while a timer is active, and
            // lets a stopped timer be restarted. Ticks are delivered on the main thread, so
            // loadValue and the view run there.
            subscription = Observable.interval(3000, 60 * 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            onTick(aLong);
                        }

                        public void onTick(Long tick) {
                            loadValue();
                        }

                    });
        }

    }

    @Override
    public void loadValue() {

        ApiClient.getInstance().getSystemMessages("")
                .subscribe(new ProgressSubscriber<List<SystemMessage>>((Context)view,false) {
                    @Override
                    protected void onSuccess(List<SystemMessage> systemMessages) {
                        // An empty or null list leaves the stored messages and the badge count
                        // unchanged.
                        if(systemMessages!=null && systemMessages.size()>0){
                            AppContext.getInstance2().setSystemMessages(systemMessages);
                            // Counts messages whose isRead is the string "0"; getIsRead() must be
                            // non-null for every message.
                            int i=0;

                            for(SystemMessage message:systemMessages){
                                if(message.getIsRead().equals("0")){
                                 i++;
                                }
                            }

                            // Example: maxCount 0 and 2 unread gives showValue(2); the next poll
                            // with 2 unread is skipped, and a drop to 0 unread never reaches the
                            // view, leaving maxCount at 2.
                            if(i>0 && AppPaths.maxCount!=i){
                                AppPaths.maxCount = i;
                                view.showValue(i);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String errorMessage) {

                    }
                });
    }

    @Override
    public void loadDesc() {
        // Stops the timer started by loadLevel and does nothing when no timer is running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void refreshValue() {
        // activeFlag is set only on success, so after a failure the next call tries again, and
        // once it succeeds registration is skipped while the flag stays true.
        if (!AppPaths.activeFlag) {
            String clientid = PushManager.getInstance().getClientid((Context) view);
            ApiClient.getInstance().saveGexinInfo(AppContext.getInstance2().getUserName(), clientid)
                    .subscribe(new ProgressSubscriber<Map<String, String>>((Context) view, false) {
                        @Override
                        protected void onSuccess(Map<String, String> stringStringMap) {
                            AppPaths.activeFlag = true;
                        }

                        @Override
                        protected void onFailure(String errorMessage) {
                            AppLogger.logError("updateClientidError", errorMessage);
                        }
                    });
        }
    }
}
