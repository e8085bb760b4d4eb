/*
 * An error-resume function that replaces any throwable with an Observable that fails at once with
 * the result of ExceptionHandle.handleException. VocRxJava2CallAdapterFactory uses it at the end
 * of its stream rewrite.
 */
package cn.com.elrotor.mobile.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 统一处理Http错误结果
 */
public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {

    public HttpErrorHandler() {}

    /**
     * 异常格式化
     */
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }

    public HttpErrorHandler(int i) {}

}
