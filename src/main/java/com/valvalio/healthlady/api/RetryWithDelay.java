/*
 * Retry policy for retryWhen: each upstream error is paired with an attempt number. Connection and
 * timeout errors are answered with a growing delay, after which the source is resubscribed. Any
 * other error, or one past the retry limit, ends the stream. Defaults are five retries, starting
 * at 5000 ms and growing by 5000 ms each time.
 */
package com.valvalio.healthlady.api;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries = 5;
    private long retryDelay = 5000;
    private long retryIncrement = 5000;

    public RetryWithDelay() {

    }

    /**
     * Keeps the default increment of 5000 ms.
     */
    public RetryWithDelay(int maxRetries, long retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    public RetryWithDelay(int maxRetries, long retryDelay, long retryIncrement) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.retryIncrement = retryIncrement;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> objectObservable) {
        return buildRetryObservable(objectObservable);
    }

    public Observable<?> buildRetryObservable(Observable<? extends Throwable> observable) {
        return observable
                .zipWith(Observable.range(1, maxRetries + 1), new Func2<Throwable, Integer, RetryAttempt>() {
                    @Override
                    public RetryAttempt call(Throwable throwable, Integer attempt) {
                        return toRetryAttempt(throwable, attempt);
                    }

                    public RetryAttempt toRetryAttempt(Throwable throwable, Integer attempt) {
                        return new RetryAttempt(throwable, attempt);
                    }
                })
                .flatMap(new Func1<RetryAttempt, Observable<?>>() {
                    @Override
                    public Observable<?> call(RetryAttempt retryAttempt) {
                        return toRetryObservable(retryAttempt);
                    }

                    public Observable<?> toRetryObservable(RetryAttempt retryAttempt) {
                        // With defaults, attempts 1 to 5 wait 5000, 10000, 15000, 20000 and 25000
                        // ms; attempt 6 fails the bound and its error is re-emitted. With
                        // maxRetries 0, attempt 1 already fails the bound.
                        return (retryAttempt.throwable instanceof ConnectException ||
                                retryAttempt.throwable instanceof SocketTimeoutException ||
                                retryAttempt.throwable instanceof TimeoutException)
                                && retryAttempt.attempt < maxRetries + 1
                                ? Observable.timer(retryDelay + (retryAttempt.attempt - 1) * retryIncrement, TimeUnit.MILLISECONDS)
                                : Observable.error(retryAttempt.throwable);
                    }
                });
    }

    private class RetryAttempt {
        private int attempt;
        private Throwable throwable;

        public RetryAttempt(Throwable throwable, int attempt) {
            this.attempt = attempt;
            this.throwable = throwable;
        }
    }
}
