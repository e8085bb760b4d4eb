/*
 * Mutable settings object that an action bar is built from; @JvmField exposes every field to Java
 * as a plain field, and the defaults need no setup before use.
 */
package cn.com.elrotor.mobile.common.actionbar

import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.mobile.common.R

/**
 * 标题栏（ActionBar）的配置：configArrayRes 是七个位置的条目数组（左三、中一、右三），
 * title 供 "title" 条目显示，backgroundRes 是栏的背景图（0 为无）
 */
class ActionBarParams {
    @JvmField
    var configArrayRes: Int = R.array.action_bar_config_for_other_tabs
    /**
     * A val holding LiveData, so the title can still change after the params are handed over.
     */
    @JvmField
    val title = MutableLiveData<String>()
    @JvmField
    var backgroundRes: Int = 0
    /** 云版（非定制版）样式 */
    @JvmField
    var isCloudStyle: Boolean = false
    /** 用应用配置的新闻页顶部背景（newsTopBg），配置更新事件到来时换上 */
    @JvmField
    var useNewsTopBg: Boolean = false
    /** 为 false 时不设置背景 */
    @JvmField
    var applyBackground: Boolean = true
    /** 顶部留出状态栏的高度 */
    @JvmField
    var addStatusBarSpace: Boolean = true
}
