package cn.com.elrotor.mobile.network.base;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * A call adapter that runs the delegate's result through mapper (used by
 * VocRxJava2CallAdapterFactory to add threading and error handling to every Observable/Flowable).
 */
public class CallAdapterFactory<R> implements CallAdapter<R, Object> {
    private final CallAdapter<R, ?> delegate;
    private final Function mapper;

    public CallAdapterFactory(CallAdapter<R, ?> delegate, Function mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public Type responseType() {
        return delegate.responseType();
    }

    @NonNull
    @Override
    public Object adapt(@NonNull Call<R> call) {
        Object adapted = delegate.adapt(call);
        try {
            return mapper.apply(adapted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
