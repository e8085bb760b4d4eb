/*
 * Shows one account's home page in Compose and keeps it in step with the server. Three snapshot
 * states drive the screen: account holds the last successful getAccountHome result, focused drives
 * the follow button, and failed shows a retry line. load runs on every onResume and on each retry.
 * It clears failed, calls the API with the accountId argument and the shared token, and on success
 * writes account and focused; otherwise it sets failed. The header reads the accountName and
 * avatar arguments, so it has content before any reply arrives.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.BackEvent
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccount
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import kotlinx.coroutines.launch

/**
 * 新湖南号账号主页：返回（发出 BackEvent，由宿主按返回处理）、头像与账号名、简介、粉丝数、关注按钮、账号发布的稿件。arguments：accountId、accountName、avatar。
 */
class XinHuNanHaoPersonalFragment : Fragment() {

    /**
     * Null until the first successful load. A failed load leaves the previous account, and its
     * news, on screen.
     */
    private val account = mutableStateOf<XinHuNanHaoAccount?>(null)
    private val focused = mutableStateOf(false)
    private val failed = mutableStateOf(false)

    /**
     * Read from arguments on each use. A missing argument gives an empty id, and that empty id is
     * still sent with the request and the follow call.
     */
    private val accountId get() = arguments?.getString("accountId") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column {
                    // clickable comes before padding, so the whole 44dp square takes taps while
                    // the icon is drawn inside it at 44 - 2 × 12 = 20dp.
                    Image(painterResource(R.mipmap.icon_back), "返回",
                        Modifier.size(44.dp).clickable { RxBus.getDefault().post(BackEvent()) }.padding(12.dp))
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The avatar only ever comes from the avatar argument; the loaded
                        // account's avatar field is not read here.
                        VocAsyncImage(arguments?.getString("avatar"), Modifier.size(48.dp).clip(CircleShape), errorDrawableRes = R.mipmap.ic_user_head)
                        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                            // Uses the loaded name first, then the accountName argument, then an
                            // empty string.
                            Text(text = account.value?.name ?: arguments?.getString("accountName") ?: "", fontSize = 18.sp, color = Color(0xFF131516))
                            // Intro and fan count appear only once a load has succeeded.
                            account.value?.let {
                                Text(text = it.intro ?: "", fontSize = 13.sp, color = Color(0xFF666666), modifier = Modifier.padding(top = 4.dp))
                                Text(text = "${it.fans} 粉丝", fontSize = 12.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
                            }
                        }
                        // The focused state object itself, not its value, goes to changeFocus, and
                        // the request runs in the fragment's lifecycleScope. The label and colour
                        // recompose from whatever that state then holds.
                        Text(text = if (focused.value) "已关注" else "关注", fontSize = 13.sp,
                            color = if (focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
                            modifier = Modifier
                                .clickable { XinHuNanHaoFocusListModel.changeFocus(lifecycleScope, accountId, focused) }
                                .padding(8.dp))
                    }
                    HorizontalDivider(color = Color(0xFFEDEDED))
                    // The retry line sits above the list. Because account is kept on failure,
                    // older news can still show beneath it.
                    if (failed.value) {
                        Text(text = "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                            modifier = Modifier.clickable { onViewClicked() }.padding(24.dp))
                    }
                    LazyColumn {
                        // orEmpty gives an empty list while account is null or the server sent no
                        // news. Tapping a row passes the item's title, classId and tid to
                        // newsService.openNewsByUrl.
                        items(account.value?.news.orEmpty()) { news ->
                            Column(modifier = Modifier
                                .fillMaxWidth()
                                .clickable { SPIInstance.newsService.openNewsByUrl(news.title, news.classId, news.tid, "") }
                                .padding(horizontal = 16.dp, vertical = 12.dp)) {
                                Text(text = news.title ?: "", fontSize = 15.sp, color = Color(0xFF131516))
                                Text(text = news.publishTime ?: "", fontSize = 11.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 6.dp))
                            }
                            HorizontalDivider(color = Color(0xFFEDEDED))
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, PersonalWindowInsetsListener(this))
    }

    /**
     * Loading here rather than in onCreateView means both the first open and every return to the
     * page fetch fresh data.
     */
    override fun onResume() {
        super.onResume()
        // 从账号的稿件回来时关注可能已变（稿件顶栏的关注）
        load()
    }

    /** 加载失败后点击重试 */
    fun onViewClicked() {
        load()
    }

    private fun load() {
        // Cleared before the request, so the retry line disappears while a reload is in flight.
        failed.value = false
        lifecycleScope.launch {
            val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java)
                .getAccountHome(accountId, XinHuNanHaoFocusListModel.token())
            // Success needs both a NetworkResponse.Success and stateCode 1. A transport success
            // with any other stateCode also takes the failure branch.
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                account.value = response.body.data
                // Only isFocus == 1 counts as followed. 0 or any other value shows the red 关注
                // label.
                focused.value = response.body.data?.isFocus == 1
            } else {
                failed.value = true
            }
        }
    }

    companion object {
        /** 页面铺到状态栏下：顶部让出状态栏的高度 */
        @JvmStatic
        fun applyWindowInsets(fragment: XinHuNanHaoPersonalFragment, view: View, insets: WindowInsetsCompat) {
            // Replaces all four paddings: top becomes the status bar height, and left, right and
            // bottom become 0.
            view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
        }
    }
}
