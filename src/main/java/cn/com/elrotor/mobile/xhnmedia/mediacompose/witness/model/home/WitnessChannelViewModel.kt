/*
 * Holds one witness category's id and name. getClassID returns the id as given, including null.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 目击首页的一个分类标签：id 为列表请求的 classid（"0" 为全部） */
class WitnessChannelViewModel(private val id: String?, val name: String?) : BaseViewModel() {
    fun getClassID(): String? = id
}
