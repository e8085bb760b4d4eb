/*
 * Loads the full list of audio channels for the audio sub-page and exposes it as Compose state. A
 * successful refresh replaces the whole list. A failed refresh keeps what is shown and reports
 * REFRESH_ERROR only when the list is empty. There is no paging and no guard against a running
 * request, so overlapping refreshes all run and the last one to finish decides the list.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.model.AudioChannelApiInterface
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.model.AudioChannelListBean
import kotlinx.coroutines.launch

/** 视听的音频子页：全部音频频道（下拉刷新） */
class MediaAudioComposeModel : ViewModel() {
    @JvmField
    val state = mutableStateOf(ViewStatus.LOADING)
    var tipsText: String? = null
    val channels = mutableStateListOf<AudioChannelListBean.Item>()
    private val refreshing = mutableStateOf(false)

    init {
        refresh()
    }

    fun isRefreshing(): Boolean = refreshing.value

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing.value = refreshing
    }

    fun refresh() {
        // The refresh indicator appears only over existing content. The first load relies on state
        // starting as LOADING.
        if (channels.isNotEmpty()) setRefreshing(true)
        viewModelScope.launch {
            val response = XhnRmtApi.getService(AudioChannelApiInterface::class.java).getChannelList()
            setRefreshing(false)
            val body = (response as? NetworkResponse.Success)?.body
            // Only a Success body with stateCode 1 counts. A null data list takes the failure
            // path, and its message becomes tipsText.
            val data = body?.takeIf { it.stateCode == 1 }?.data
            if (data == null) {
                tipsText = body?.message
                if (channels.isEmpty()) state.value = ViewStatus.REFRESH_ERROR
                return@launch
            }
            channels.clear()
            channels.addAll(data)
            // The result can be empty even on success, which shows the EMPTY status.
            state.value = if (channels.isEmpty()) ViewStatus.EMPTY else ViewStatus.SHOW_CONTENT
        }
    }
}
