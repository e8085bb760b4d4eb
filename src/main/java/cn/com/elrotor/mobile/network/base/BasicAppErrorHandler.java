package cn.com.elrotor.mobile.network.base;

import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import io.reactivex.functions.Function;

/**
 * The app-level step on every response: a server reply whose state code is not success (neither
 * stateCode nor oldStateCode is 1) fails the request with a ResponseThrowable carrying the server's
 * message and code, so it reaches the observers' onFailure; other values pass on unchanged.
 */
public class BasicAppErrorHandler<T> implements Function<T, T> {
    @Override
    public T apply(T t) throws Exception {
        if (t instanceof VocBaseResponse && ((VocBaseResponse) t).stateCode != 1
                && ((VocBaseResponse) t).oldStateCode != 1) {
            throw new ResponseThrowable(((VocBaseResponse) t).message, null, ((VocBaseResponse) t).stateCode);
        }
        return t;
    }
}
