package cn.com.elrotor.mobile.xhnmedia.witness.detail.zan

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * Sends the viewer's like of a witness video. The page counts it at once (WitnessDetailComposeState);
 * the server's answer changes nothing on the page.
 */
object WitnessZanUtil {
    @JvmStatic
    fun recordZan(witnessId: String) {
        WitnessZanModel(object : IBaseModelListener<VocBaseResponse> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: VocBaseResponse?, vararg pageResult: PagingResult?) {}

            override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {}
        }).setWitnessId(witnessId)
    }
}
