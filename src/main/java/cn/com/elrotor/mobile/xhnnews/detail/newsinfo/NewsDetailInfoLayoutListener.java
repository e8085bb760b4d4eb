/*
 * Global layout listener for the news detail info view; Android calls onGlobalLayout whenever the
 * observed view tree's layout changes, and the target view sits in a public field.
 */
package cn.com.elrotor.mobile.xhnnews.detail.newsinfo;

import android.view.ViewTreeObserver;

/**
 * 新闻详情 —— 布局监听。
 *
 * @see NewsDetailInfoView
 */
public final class NewsDetailInfoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public NewsDetailInfoView infoView;

    public NewsDetailInfoLayoutListener(NewsDetailInfoView infoView) {
        throw null;
    }

    @Override
    public final void onGlobalLayout() {
        throw null;
    }
}
