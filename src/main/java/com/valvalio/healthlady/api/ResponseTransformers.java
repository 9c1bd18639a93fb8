/*
 * Turns a stream of response envelopes into a stream of their payloads, for use with compose().
 * Each transformer checks the envelope's status and either emits the payload once and completes,
 * or fails with an ApiException built from the status code. Each also runs the upstream on the io
 * scheduler and delivers results on the Android main thread, so subscribers such as
 * ProgressSubscriber can touch views.
 */
package com.valvalio.healthlady.api;

import com.valvalio.healthlady.api.response.DataResponse;
import com.valvalio.healthlady.api.response.SimpleDataResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ResponseTransformers {

    /**
     * Success means code 0; any other code, e.g. 604, becomes an ApiException whose text comes
     * from the code table, with the server msg used only for unlisted codes.
     */
    public static <T> Observable.Transformer<SimpleDataResponse<T>, T> transformSimpleResponse() {
        return new Observable.Transformer<SimpleDataResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<SimpleDataResponse<T>> observable) {
                return observable.flatMap(new Func1<SimpleDataResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(SimpleDataResponse<T> dataResponse) {
                        return toObservable(dataResponse);
                    }

                    public Observable<T> toObservable(SimpleDataResponse<T> dataResponse) {
                        if (dataResponse.getCode() == 0) {
                            return emitValue(dataResponse.getBody());
                        } else {
                            return Observable.error(new ApiException(dataResponse.getCode(), dataResponse.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<DataResponse<T>, T> transformAppJson() {
        return new Observable.Transformer<DataResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<DataResponse<T>> observable) {
                return observable.flatMap(new Func1<DataResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(DataResponse<T> dataResponse) {
                        return toObservable(dataResponse);
                    }

                    public Observable<T> toObservable(DataResponse<T> dataResponse) {
                        // The status is compared as the string "200"; the code text is also passed
                        // as the message, so an unlisted code such as "500" gives an exception
                        // whose message is "500".
                        if (dataResponse.getAppJson().getUHeader().getRspCode().equals("200")) {
                            return emitValue(dataResponse.getAppJson().getResponse());
                        } else {
                            // A non-numeric rspCode makes parseInt throw inside flatMap, which
                            // RxJava delivers to the subscriber as that error instead of an
                            // ApiException.
                            return Observable.error(new ApiException(Integer.parseInt(
                                    dataResponse.getAppJson().getUHeader().getRspCode()),
                                    dataResponse.getAppJson().getUHeader().getRspCode()));
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Applies the same status check and error mapping as transformAppJson.
     */
    public static <T> Observable.Transformer<DataResponse<T>, T> transformAppJsonChecked() {
        return new Observable.Transformer<DataResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<DataResponse<T>> observable) {
                return observable.flatMap(new Func1<DataResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(DataResponse<T> dataResponse) {
                        return toObservable(dataResponse);
                    }

                    public Observable<T> toObservable(DataResponse<T> dataResponse) {
                        if (dataResponse.getAppJson().getUHeader().getRspCode().equals("200")) {
                            return emitValue(dataResponse.getAppJson().getResponse());
                        } else {
                            return Observable.error(new ApiException(Integer.parseInt(
                                    dataResponse.getAppJson().getUHeader().getRspCode()),
                                    dataResponse.getAppJson().getUHeader().getRspCode()));
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Wraps the payload in an Observable that emits it once and completes; a null payload is
     * emitted as null.
     */
    private static <T> Observable<T> emitValue(final T value) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                emit(subscriber);
            }

            public void emit(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // An exception thrown by a downstream onNext or onCompleted is caught and
                    // passed to onError, so the subscriber sees it as a failed request.
                    subscriber.onError(e);
                }
            }
        });
    }
}
