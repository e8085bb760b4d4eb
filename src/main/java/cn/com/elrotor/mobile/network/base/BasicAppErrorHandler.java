package cn.com.elrotor.mobile.network.base;

import io.reactivex.functions.Function;

/**
 * The app-level step on every response. Server state codes are left to the observers (they read
 * stateCode/code in onSuccess), so each value passes on unchanged.
 */
public class BasicAppErrorHandler<T> implements Function<T, T> {
    @Override
    public T apply(T t) throws Exception {
        return t;
    }
}
