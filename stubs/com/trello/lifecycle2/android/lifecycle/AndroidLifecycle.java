// Stand-in for RxLifecycle2 android-lifecycle (com.trello.rxlifecycle2:rxlifecycle-android-lifecycle, on androidx):
// ends a stream when its LifecycleOwner reaches a given event.
package com.trello.lifecycle2.android.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.FlowableTransformer;
import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.subjects.BehaviorSubject;

import org.reactivestreams.Publisher;

/**
 * Offers only bindUntilEvent here; the library's provider also has bindToLifecycle and
 * lifecycle().
 */
public final class AndroidLifecycle implements LifecycleEventObserver {
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    private AndroidLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public static AndroidLifecycle createLifecycleProvider(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        lifecycleSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    /** A transformer that ends the stream (completes it) when the owner reaches event. */
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return new LifecycleTransformer<>(lifecycleSubject.filter(e -> e == event).take(1));
    }

    public static final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
            SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {
        private final Observable<?> observable;

        LifecycleTransformer(Observable<?> observable) {
            this.observable = observable;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.takeUntil(observable);
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.takeUntil(observable.toFlowable(io.reactivex.BackpressureStrategy.LATEST));
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.takeUntil(observable.firstOrError());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.takeUntil(observable.firstElement());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return Completable.ambArray(upstream, observable.flatMapCompletable(e -> Completable.error(new java.util.concurrent.CancellationException())));
        }
    }
}
