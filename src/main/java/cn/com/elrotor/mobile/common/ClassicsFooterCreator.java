/*
 * Supplies the SmartRefreshLayout default footer: each createRefreshFooter call hands the context
 * and layout to CommonApplicationInitHandler.createClassicsFooter, which returns a new
 * ClassicsFooter with a white background.
 */
package cn.com.elrotor.mobile.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class ClassicsFooterCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator {
    public ClassicsFooterCreator() {
    }

    public ClassicsFooterCreator(int ignored) {
    }

    @NonNull
    @Override
    public final RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        return CommonApplicationInitHandler.createClassicsFooter(context, layout);
    }
}
