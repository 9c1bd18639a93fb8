/*
 * Packages RxJava threading as one transformer: subscription and upstream work run on the io
 * scheduler, and emissions arrive on the Android main thread.
 */
package com.valvalio.healthlady.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerTransformer {
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
