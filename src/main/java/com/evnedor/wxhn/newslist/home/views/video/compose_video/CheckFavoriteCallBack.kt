package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * Result of a favorite check: the router's favorite state follows the answer (stateCode 1: a
 * favorite). A failure leaves it unchanged.
 */
class CheckFavoriteCallBack(@JvmField val viewModel: BaseViewModel) : MvvmNetworkObserver<VocBaseResponse> {
    override fun onSuccess(value: VocBaseResponse, cacheUsed: Boolean) {
        viewModel.router?.isFavorite?.postValue(value.stateCode == 1)
    }
}
