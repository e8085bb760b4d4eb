/*
 * Builds a toolbar row from a string array resource chosen by the params, where each of seven
 * entries names what to place in one slot: three on the left, one in the center or search area,
 * and three on the right. setupViews inflates the bar's layout, fills each slot whose entry is
 * non-empty through createView, and adds the result as this view's child. createView returns a
 * plain view for two keys and a Compose view for every other key. Compose state fields, changed
 * through the public setters, let callers show, hide or recolor some composables after
 * construction. The background is applied by onAppConfigFinish, once through a posted call after
 * setup and again on bus events for bars that are registered.
 */
package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.actionbar.ActionBarParams
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarAvatar
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarCheckAll
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarImageLogo
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarMessage
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarNewsPaper
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarSearch
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarSearchLayout
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarTitle
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarTodaySign
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarVideo
import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarVocChat
import cn.com.elrotor.mobile.common.actionbar.utils.setViewBackground
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.databinding.ActionBarBinding
import cn.com.elrotor.mobile.common.utils.Tools

/**
 * The array named by params.configArrayRes needs at least seven entries, because setupViews reads
 * indices 0 to 6 without checking the length.
 */
class ActionBar(context: Context?, params: ActionBarParams) : LinearLayout(context) {

    var binding: ActionBarBinding? = null
    private var params: ActionBarParams? = params
    /**
     * These states are shared with the composables built in createView, so a write through a
     * setter recomposes them without rebuilding the bar; only the "_without_theme" search and
     * avatar entries receive the visibility states.
     */
    private val searchVisibility = mutableStateOf(true)
    private val avatarVisibility = mutableStateOf(true)
    private val searchIconWhite = mutableStateOf(false)
    private val avatarIconWhite = mutableStateOf(false)

    init {
        val items = this.context.resources.getStringArray(params.configArrayRes)
        setupViews(items)
        // Only bars using the news top background receive bus events; for other bars the only
        // background update is the call posted from setupViews.
        if (this.params!!.useNewsTopBg) {
            RxBus.getDefault().register(this)
        }
    }

    /**
     * Keys are matched exactly, and a key not listed in the when block yields a ComposeView with
     * no content.
     */
    fun createView(type: String): View {
        if (type == "smart_layout") {
            return ActionBarSmartLayout(context)
        } else if (type == "city_select") {
            return ActionBarCitySelect(context)
        } else {
            return ComposeView(context).apply {
                setContent {
                    AppTheme {
                        // For both title entries, an empty or null params.title falls back to a
                        // fixed default title; the title is read when the content is composed.
                        when (type) {
                            "search" -> ActionBarSearch(
                                iconWhite = searchIconWhite
                            )

                            "newspaper" -> ActionBarNewsPaper()
                            "vocchat" -> ActionBarVocChat()
                            "avatar" -> ActionBarAvatar()
                            "search_without_theme" -> ActionBarSearch(
                                false,
                                iconWhite = searchIconWhite,
                                visibleState = searchVisibility
                            )

                            "avatar_without_theme" -> ActionBarAvatar(
                                false,
                                visibleState = avatarVisibility,
                                iconWhite = avatarIconWhite
                            )

                            "check_all" -> ActionBarCheckAll()
                            "video" -> ActionBarVideo()
                            "image_logo" -> ActionBarImageLogo()

                            "title" -> ActionBarTitle(
                                title = if (TextUtils.isEmpty(params!!.title.value)) "资讯中心" else params!!.title.value!!
                            )

                            "todaysign" -> ActionBarTodaySign()
                            "search_layout" -> ActionBarSearchLayout()
                            "message" -> ActionBarMessage()
                            "avator_xiang_wen" -> ActionBarAvatar(
                                false,
                                avatarRes = R.mipmap.xiangwen_user_head
                            )
                            "search_xiang_wen" -> ActionBarSearch(false, true)
                            "title_without_theme" -> ActionBarTitle(
                                title = if (TextUtils.isEmpty(params!!.title.value)) "资讯中心" else params!!.title.value!!,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The bus calls this for registered bars when an AppConfigFinishEvent is posted; the event's
     * contents are not read.
     */
    @Subscribe
    fun onAppConfigFinish(event: AppConfigFinishEvent?) {
        // With applyBackground off, no background is set, either at startup or on later events.
        if (!this.params!!.applyBackground)
            return
        // The remote Android background is used only when useNewsTopBg is set and the config
        // provides one; for example, if the config data or its newsTopBg is null, the bar falls
        // back to params.backgroundRes.
        if (params!!.useNewsTopBg && null != AppConfigInstance.appConfigData?.newsTopBg?.bgAndroid) {
            val bgUrl = AppConfigInstance.appConfigData?.newsTopBg?.bgAndroid!!
            setViewBackground(bgUrl, this)
        } else {
            setViewBackground(params!!.backgroundRes, this)
        }
    }

    private fun setupViews(items: Array<String>) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching, so the optional spacer and slot views can be
        // added before the root is added to this bar.
        binding = DataBindingUtil.inflate(inflater, R.layout.action_bar, this, false)
        // Inserting at index 0 puts the spacer, as tall as the status bar, above the bar's
        // content.
        if (params!!.addStatusBarSpace) {
            // spacer as tall as the status bar, placed at the top
            val params =
                LayoutParams(LayoutParams.MATCH_PARENT, Tools.getStatusBarHeight(context))
            val view = LinearLayout(context)
            view.layoutParams = params
            binding!!.rootLayout.addView(view, 0)
        }
        // Slots 0 to 2 map to the three left containers, and each container is made visible only
        // when its entry is non-empty.
        if (!TextUtils.isEmpty(items[0])) {
            binding!!.leftContainer1.visibility = View.VISIBLE
            binding!!.leftContainer1.addView(createView(items[0]))
        }
        if (!TextUtils.isEmpty(items[1])) {
            binding!!.leftContainer2.visibility = View.VISIBLE
            binding!!.leftContainer2.addView(createView(items[1]))
        }
        if (!TextUtils.isEmpty(items[2])) {
            binding!!.leftContainer3.visibility = View.VISIBLE
            binding!!.leftContainer3.addView(createView(items[2]))
        }
        if (!TextUtils.isEmpty(items[3])) {
            // A "search_layout" entry, matched case-insensitively, goes to the search container
            // and any other entry goes to the center container; neither container's visibility is
            // changed here.
            if ("search_layout".equals(items[3], ignoreCase = true)) {
                binding!!.searchContainer.addView(createView(items[3]))
            } else {
                binding!!.centerContainer.addView(createView(items[3]))
            }
        }
        // Slots 4 to 6 map to the three right containers in the same way as the left ones.
        if (!TextUtils.isEmpty(items[4])) {
            val viewBg = createView(items[4])
            binding!!.rightContainer1.visibility = View.VISIBLE
            binding!!.rightContainer1.addView(createView(items[4]))
        }
        if (!TextUtils.isEmpty(items[5])) {
            val viewBg = createView(items[5])
            binding!!.rightContainer2.visibility = View.VISIBLE
            binding!!.rightContainer2.addView(createView(items[5]))
        }
        if (!TextUtils.isEmpty(items[6])) {
            binding!!.rightContainer3.visibility = View.VISIBLE
            val viewBg = createView(items[6])
            binding!!.rightContainer3.addView(createView(items[6]))
        }

        addView(binding!!.root)
        // The first background is deferred to the message queue, so it runs after construction
        // finishes, and it runs whether or not the bar registered with the bus.
        post {
            //需要post一次事件，以便初始化外观
            onAppConfigFinish(AppConfigFinishEvent(0))
        }
    }

    /**
     * This affects only a "search_without_theme" slot, since that is the only search entry given
     * the visibility state.
     */
    fun setSearchVisibility(visibility: Boolean) {
        searchVisibility.value = visibility
    }

    fun setAvatarVisibility(visibility: Boolean) {
        avatarVisibility.value = visibility
    }

    /**
     * The "search" and "search_without_theme" entries both read this state.
     */
    fun setSearchIconWhite(iconWhite: Boolean) {
        searchIconWhite.value = iconWhite
    }

    /**
     * Only an "avatar_without_theme" slot reads this state.
     */
    fun setAvatarIconWhite(iconWhite: Boolean) {
        avatarIconWhite.value = iconWhite
    }
}
