/*
 * An RxJava observer that forwards to an MvvmNetworkObserver. Each subscription is registered with
 * the model when a model is given. Each item goes to onSuccess with the flag false, and each error
 * goes to onFailure.
 */
package cn.com.elrotor.mobile.network.observerv2;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class BaseObserver<T> implements Observer<T> {

    public MvvmNetworkObserver<T> observer;
    public MvvmBaseModel model;

    public BaseObserver(MvvmBaseModel model, MvvmNetworkObserver<T> observer ) {
        this.model = model;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The model is optional; without it, the disposable is not tracked anywhere.
        if (null != model) {
            model.addDisposable(d);
        }
    }

    @Override
    public void onNext(T value) {
        observer.onSuccess(value, false);
    }

    @Override
    public void onError(Throwable e) {
        // Errors must be ResponseThrowable instances, or this cast throws ClassCastException.
        observer.onFailure((ResponseThrowable) e);
    }

    /**
     * Completion needs no handling because results are delivered through onNext.
     */
    @Override
    public void onComplete() {
    }
}
