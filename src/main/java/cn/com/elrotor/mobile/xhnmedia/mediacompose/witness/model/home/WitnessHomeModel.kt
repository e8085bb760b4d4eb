/*
 * Builds the witness category tabs. load hands the fetch to WitnessChannelListModel with this
 * model as its listener. onSuccess turns the default tags and the server's categories into channel
 * entries and passes them on. onFailure reports the error's message.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomePresenter
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessChannelListModel

/** 目击首页的分类：“全部”在前，其后是服务端的分类 */
class WitnessHomeModel(listener: IBaseModelListener<@JvmSuppressWildcards List<BaseViewModel>>) :
    MvvmBaseModel<ChannelListBean, List<BaseViewModel>>(listener = listener) {

    override suspend fun load() {
        WitnessChannelListModel(this).load()
    }

    override fun onSuccess(t: ChannelListBean, refresh: Boolean) {
        // The default tags come first, so they always lead the tabs. A null server list adds no
        // entries.
        val channels = WitnessHomePresenter().createDefaultTags().map { WitnessChannelViewModel(it.id, it.name) } +
            t.data.orEmpty().map { WitnessChannelViewModel(it.id, it.name) }
        notifyResultToListener(t, channels, refresh)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
