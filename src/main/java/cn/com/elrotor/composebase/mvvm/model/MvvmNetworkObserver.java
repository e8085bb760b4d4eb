package cn.com.elrotor.composebase.mvvm.model;

/**
 * Receives one network result. Implementations handle a failure either in onFailure or in onError;
 * onFailure passes it on to onError unless overridden.
 */
public interface MvvmNetworkObserver<F> {
    void onSuccess(F t, boolean isFromCache);

    default void onFailure(ResponseThrowable e) {
        onError(e);
    }

    default void onError(ResponseThrowable e) {
    }
}
