/*
 * A Retrofit call adapter factory that first asks the standard RxJava2 factory for an adapter. For
 * Observable and Flowable return types, it rewrites each stream so the call runs on the io
 * scheduler and results arrive on the Android main thread. Each item then passes through the
 * optional errorMapper and a BasicAppErrorHandler, and any error is replaced by HttpErrorHandler.
 * The delegate adapter and this rewriting function are handed together to CallAdapterFactory. Any
 * other return type, and any type the delegate refuses, is passed through unchanged.
 */
package cn.com.elrotor.mobile.network.base;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.network.errorhandler.HttpErrorHandler;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class VocRxJava2CallAdapterFactory extends CallAdapter.Factory {

    /**
     * Created once per instance by RxJava2CallAdapterFactory.create(), and every lookup goes to it
     * first.
     */
    public CallAdapter.Factory delegateFactory;
    /**
     * Optional; when it is null the extra per-item mapping step is left out. It runs before
     * BasicAppErrorHandler, so it sees the items exactly as the delegate emits them.
     */
    public Function errorMapper;

    public VocRxJava2CallAdapterFactory(Function errorMapper) {
        this.errorMapper = errorMapper;
        delegateFactory = RxJava2CallAdapterFactory.create();
    }

    /**
     * Static shorthand for the constructor.
     */
    public static VocRxJava2CallAdapterFactory of(Function errMapper) {
        return new VocRxJava2CallAdapterFactory(errMapper);
    }


    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {

        // The delegate decides whether the return type is supported at all, and a null result
        // means Retrofit should try its next factory.
        CallAdapter<?, ?> adapter = delegateFactory.get(returnType, annotations, retrofit);
        // Strips generics so that the equality checks below work; for example, Observable<User>
        // yields Observable.class.
        Class<?> rawType = getRawType(returnType);

        // Returning null here keeps Retrofit's factory chain going instead of claiming an
        // unsupported type.
        if (null == adapter) {
            return adapter;
        }

        if (rawType == Observable.class) {
            Function mapper = new Function<Observable<?>, Observable<?>>() {
                @Override
                public Observable<?> apply(@io.reactivex.annotations.NonNull Observable<?> observable) throws Exception {
                    // subscribeOn(io) moves the request off the main thread, and observeOn(main
                    // thread) makes the later map steps and the subscriber run on the UI thread.
                    Observable<?> newObservable = observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    if (errorMapper != null) {
                        // Order matters: errorMapper first, then BasicAppErrorHandler. An
                        // exception thrown in either step becomes a stream error, which
                        // onErrorResumeNext also sends through HttpErrorHandler.
                        return newObservable
                                .map(errorMapper)
                                .map(new BasicAppErrorHandler<>())
                                .onErrorResumeNext(new HttpErrorHandler<>()) ;
                    }
                    return newObservable
                            .map(new BasicAppErrorHandler<>())
                            .onErrorResumeNext(new HttpErrorHandler<>()) ;
                }
            };
            return new CallAdapterFactory(adapter, mapper);
        } else if (rawType == Flowable.class) {
            // The same rewrite as the Observable branch, built for Flowable streams.
            Function mapper = new Function<Flowable<?>, Flowable<?>>() {
                @Override
                public Flowable<?> apply(@io.reactivex.annotations.NonNull Flowable<?> observable) throws Exception {
                    Flowable<?> newObservable = observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    if (errorMapper != null) {
                        return newObservable
                                .map(errorMapper)
                                .map(new BasicAppErrorHandler<>())
                                .onErrorResumeNext(new HttpErrorHandler<>()) ;
                    }
                    return newObservable
                            .map(new BasicAppErrorHandler<>())
                            .onErrorResumeNext((Function) new HttpErrorHandler<>()) ;
                }
            };
            return new CallAdapterFactory(adapter, mapper);
        }

        // Any other raw type the delegate supports is returned without the thread switching or
        // error mapping.
        return adapter;
    }

}
