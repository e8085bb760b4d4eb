/*
 * Shows one web page under an optional title bar and lets that page drive the activity.
 * validateIntentParams reads the url, the title and the share data from the intent extras. Content
 * passes url and state to VocWebViewComposable, which exposes this activity to the page's script
 * through VocWebViewJavascriptInterface. Calls from the page arrive on the main thread and change
 * title and showToolbar, which Compose then redraws. The companion's run*Action functions look up
 * the foremost WebPageActivity on each call instead of keeping a reference, and they do nothing
 * when another activity is on top.
 */
package cn.com.elrotor.mobile.common.webview

import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.webview.javascriptinterface.VocWebViewJavascriptInterface
import cn.com.elrotor.mobile.common.webview.javascriptinterface.WebActivityFunctionsInterface
import org.json.JSONObject

/**
 * 网页页面（协议、反馈、积分、链接……）：标题栏加网页，网页通过 VocWebViewJavascriptInterface 调用本页面；
 * 网页中的 scheme 链接交给 SchemeUtil，返回键先在网页内后退；网页的回调（返回、刷新、重新载入、启动页）
 * 由 VocWebViewJavascriptInterface.handleCallback 交给 runBackAction 等，作用于最前面的网页页面
 */
class WebPageActivity : BaseComposeActivity(), WebActivityFunctionsInterface {
    /**
     * Shared with the web view composable; its webView is the one the back, refresh and reload
     * actions operate on.
     */
    private val state = VocWebViewState()
    /**
     * Holds the title from the intent or the one the page sets; when it is empty, getPageTitle
     * falls back to the loaded page's own title.
     */
    private val title = mutableStateOf("")
    /**
     * The page sets this through setToolbarState; false removes ActionBar from the layout
     * entirely.
     */
    private val showToolbar = mutableStateOf(true)
    private var url = ""

    /**
     * 交给网页的本页数据（JSON：url、title、absContent、pic，即打开时给的地址、标题与分享的摘要、配图），
     * 网页通过 VocWebViewJavascriptInterface.getPageData 取得
     */
    @JvmField
    var pageData = ""

    override fun validateIntentParams() {
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        title.value = intent.getStringExtra(EXTRA_TITLE) ?: ""
        pageData = JSONObject()
            .put("url", url)
            .put("title", title.value)
            .put("absContent", intent.getStringExtra(EXTRA_ABS_CONTENT) ?: "")
            .put("pic", intent.getStringExtra(EXTRA_PIC) ?: "")
            .toString()
        // An empty or missing url finishes the activity, but pageData has already been built by
        // then, with an empty url.
        if (url.isEmpty()) finish()
    }

    override fun getPageTitle(): String = title.value.ifEmpty { state.pageTitle.value }

    override fun setupBackPress() {
        // Back presses go through runBackAction, which acts on the foremost WebPageActivity
        // (normally this one), so the page steps back through its history before the activity
        // closes.
        onBackPressedDispatcher.addCallback(this) { runBackAction() }
    }

    @Composable
    override fun ComposableContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding()
        ) {
            if (showToolbar.value) ActionBar()
            Content()
        }
    }

    @Composable
    override fun Content() {
        VocWebViewComposable(
            url,
            state = state,
            shouldOverrideUrlLoading = { _, link -> SchemeUtil.isCustomScheme(link) && SchemeUtil.handleScheme(link) },
            setupWebviewRef = { it.addJavascriptInterface(VocWebViewJavascriptInterface(this), VocWebViewJavascriptInterface.NAME) }
        )
    }

    override fun setToolbarState(showToolbar: Boolean, showBack: Boolean, showShare: Boolean) {
        this.showToolbar.value = showToolbar
    }

    override fun showMessage(message: String?) {
        MyToast.show(this, message)
    }

    override fun closeCurrentActivity() {
        finish()
    }

    override fun setTitle(arg: String?) {
        title.value = arg ?: ""
    }

    override fun openUrl(url: String?) {
        // Opens another WebPageActivity with no title, so that page takes its title from what it
        // loads; null or empty urls are ignored.
        if (!url.isNullOrEmpty()) start(this, url, null)
    }

    /**
     * 网页要求分享：inputData 为 JSON（title、url、desc、img），未给出的项用本页的标题、链接与打开时给的摘要、配图
     */
    override fun shareContent(inputData: String?) {
        // A null inputData becomes an empty object, so every share field takes its fallback; for
        // example, {"title":"A"} shares title A together with this page's url and the intent's
        // summary and picture.
        val data = JSONObject(inputData ?: "{}")
        SPIInstance.shareService.share(
            this,
            data.optString("url", url),
            data.optString("title", getPageTitle()),
            desc = data.optString("desc", intent.getStringExtra(EXTRA_ABS_CONTENT) ?: ""),
            img = data.optString("img", intent.getStringExtra(EXTRA_PIC) ?: "")
        )
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ABS_CONTENT = "absContent"
        const val EXTRA_PIC = "pic"

        /**
         * 打开网页；absContent、pic 为分享网页时的摘要与图片
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, title: String?, absContent: String? = null, pic: String? = null) {
            val intent = Intent(context, WebPageActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ABS_CONTENT, absContent)
                .putExtra(EXTRA_PIC, pic)
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Returns null when the foreground activity is missing or is of another type, and then
         * each run*Action below returns without any effect.
         */
        private fun currentPage(): WebPageActivity? = ForegroundManager.getTopActivity() as? WebPageActivity

        /**
         * 返回（返回键、网页的 back）：网页能后退时在网页内后退，否则关闭页面
         */
        @JvmStatic
        fun runBackAction() {
            val page = currentPage() ?: return
            val webView = page.state.webView
            if (webView != null && webView.canGoBack()) webView.goBack() else page.finish()
        }

        /**
         * 刷新（网页的 refresh）：重新加载当前显示的网页
         */
        @JvmStatic
        fun runRefreshAction() {
            currentPage()?.state?.webView?.reload()
        }

        /**
         * 重新载入（网页的 reload）：重新打开本页面打开时的地址，此前的网页历史清空
         */
        @JvmStatic
        fun runReloadAction() {
            val page = currentPage() ?: return
            val webView = page.state.webView ?: return
            load(webView, page.url)
            webView.clearHistory()
        }

        /**
         * 启动页（网页的 startup）：回到应用的启动页（主页面所在的 Activity，singleTask，其上的页面随之关闭）
         */
        @JvmStatic
        fun runStartupAction() {
            val page = currentPage() ?: return
            // If the package has no launch intent, nothing happens.
            page.packageManager.getLaunchIntentForPackage(page.packageName)?.let { page.startActivity(it) }
        }
    }
}
