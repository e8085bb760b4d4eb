/*
 * Handles the answer to an add-favorite request: when stateCode is 1, it marks the item as a
 * favorite on its router, posts a favorites event on the default RxBus and shows the server's
 * message; a failure only shows the error's message.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.webview.FavoritesEventPoster

/**
 * Result of adding a favorite: sets the router's favorite state and posts a favorites event.
 */
class AddFavoriteCallBack(@JvmField val viewModel: BaseViewModel) : MvvmNetworkObserver<VocBaseResponse> {
    /**
     * A failure leaves the favorite state unchanged, and a null or empty message shows no toast.
     */
    override fun onFailure(e: ResponseThrowable) {
        if (!e.message.isNullOrEmpty()) {
            MyToast.show(e.message)
        }
    }
    override fun onSuccess(value: VocBaseResponse, cacheUsed: Boolean) {
        // Any other stateCode does nothing, not even a toast.
        if (value.stateCode == 1) {
            // With no router or isFavorite, only this step is skipped; the event and the toast
            // still happen.
            viewModel.router?.isFavorite?.postValue(true)
            FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
            if (value.message != null && value.message.isNotEmpty()) {
                MyToast.show(value.message)
            }
        }
    }
}
