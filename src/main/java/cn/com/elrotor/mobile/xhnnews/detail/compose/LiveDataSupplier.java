/*
 * Supplier that calls getLiveDataValue on the held MutableLiveData and ignores that call's result.
 * It then returns the LiveData object itself, not the value it holds.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataSupplier implements Function0 {
    public final MutableLiveData liveData;

    public LiveDataSupplier(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final Object invoke() {
        MutableLiveData liveData = this.liveData;
        NewsDetailScreenKt.getLiveDataValue(liveData);
        return liveData;
    }
}
