/*
 * Supplies the SmartRefreshLayout default header in special builds, where initRefreshCreators
 * registers it in place of ClassicsHeaderCreator; each createRefreshHeader call returns a new
 * MyRefreshLottieHeader built from the context alone.
 */
package cn.com.elrotor.mobile.common;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.common.views.MyRefreshLottieHeader;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class LottieHeaderCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator {
    public LottieHeaderCreator() {
    }

    public LottieHeaderCreator(int ignored) {
    }

    @NonNull
    @Override
    public final RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        return new MyRefreshLottieHeader(context);
    }
}
