/*
 * Supplies the SmartRefreshLayout default header outside special builds: each createRefreshHeader
 * call delegates to CommonApplicationInitHandler.createClassicsHeader, which returns a new
 * ClassicsHeader given white and the gray color resource.
 */
package cn.com.elrotor.mobile.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class ClassicsHeaderCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator {
    public ClassicsHeaderCreator() {
    }

    public ClassicsHeaderCreator(int ignored) {
    }

    @NonNull
    @Override
    public final RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        return CommonApplicationInitHandler.createClassicsHeader(context, layout);
    }
}
