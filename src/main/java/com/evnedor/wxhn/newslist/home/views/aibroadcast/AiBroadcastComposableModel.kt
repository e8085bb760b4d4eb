/*
 * Holds what an AI broadcast block shows: its identifying text, several categorized lists of
 * AiBroadcastItem, and hint and footer strings.
 */
package com.evnedor.wxhn.newslist.home.views.aibroadcast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.mobile.common.customview.BaseViewModel

class AiBroadcastComposableModel : BaseViewModel() {
    var id: String? = null
    var title: String? = null
    /**
     * The lists start empty but are typed as read-only List, so callers swap in a whole new list.
     */
    var tabItems: List<AiBroadcastItem> = mutableListOf()
    var recommendItems: List<AiBroadcastItem> = mutableListOf()
    var hotItems: List<AiBroadcastItem> = mutableListOf()
    var liveItems: List<AiBroadcastItem> = mutableListOf()
    var adItems: List<AiBroadcastItem> = mutableListOf()

    /**
     * Only the keyword is Compose state, so writing it recomposes whatever reads it, while changes
     * to the plain fields trigger nothing.
     */
    var keywordState: MutableState<String> = mutableStateOf("")
    var hintText: String = ""
    var footerText: String = ""
}
