/*
 * Shows a leader's resume as styled HTML in a Compose web view, fetched from one of two sources.
 * onCreateView inflates the layout once and calls init, which parses the leader from the fragment
 * arguments. init then calls initViews, which wires the reload button, shows the flipper's loading
 * child and calls loadData. On special builds loadData calls a resume API that returns Base64
 * text; otherwise it asks NewsDetailModel and gets the answer through observer. Both paths end in
 * renderContent, which wraps the text in the fixed HTML head, style and footer, swaps a fresh web
 * view into the frame and moves the flipper to its content child.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.theme.Theme
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.db.tables.XZ_leader
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.webview.VocWebViewComposable
import cn.com.elrotor.mobile.common.webview.VocWebViewRefreshType
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtKotlinApiInterface
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtLeaderResumeBean
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LLJSFragment :BaseFragment(), View.OnClickListener{
    var placeholderImage: ImageView? = null
    /**
     * Child 0 is shown while loading and child 1 once content is rendered; initViews, onClick and
     * renderContent switch between them.
     */
    var loadFlipper: ViewFlipper? = null
    var reloadView: ImageView? = null

    /**
     * Set in init from the arguments; the special-build request sends its leaderId, while the
     * other path sends leaderId, which holds leader.id.
     */
    var leader: XZ_leader? = null;
    var screenWidth: Int = 0;
    var screenHeight: Int = 0
    /**
     * Wrapper the page script's changeDingyue writes into the element with id "dingyue", so it is
     * built into htmlStyleScript.
     */
    val labelOpenTag = "<div style='float:left;width:86px;height:60px;line-height:60px;font-size:16px;color:#666666;text-align:center;'>"
    val labelCloseTag = "</div>"
    /**
     * Ends inside the viewport meta content attribute, so renderContent must append a scale value
     * before htmlStyleScript, which opens by closing that attribute and the meta tag.
     */
    val htmlHead = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><meta id=\"viewport\" name=\"viewport\" content=\"width=device-width, maximum-scale_in=2.0,minimum-scale_in=1.1,initial-scale_in="
    /**
     * Declares fonts from app resources and assets, CSS classes and script functions that forward
     * clicks to an object named onimage, then opens body and three nested divs; the content goes
     * into the innermost one.
     */
    val htmlStyleScript = "" +
            "\" /><title></title><style type=\"text/css\">\n" +
            "@font-face\n" +
            "{\n" +
            "    font-family: 'FZYS';\n" +
            "    src: url('file:///android_res/font/fzbiaoysk.ttf');\n" +
            "}" +
            "@font-face\n" +
            "{\n" +
            "    font-family: 'FZYS';\n" +
            "    src: url('file:///android_asset/font/fzcysk.ttf');\n" +
            "    font-weight: bold;" +
            "}" +
            "html {\n" +
            "    color: #000;\n" +
            "    -webkit-tap-highlight-color: transparent;\n" +
            "    tap-highlight-color: transparent;\n" +
            "    font-family: 'FZYS', 'PingFang SC', sans-serif;\n" +
            "    margin: 0;\n" +
            "    padding: 0;\n" +
            "}" +
            ".share_sub{ width:36px; height:auto; margin:20px auto 30px auto;}\n" +
            ".share_sub_img_no a{ float:left; width:36px; height:36px;}\n" +
            " .share_sub_img a { float:left; width:36px; height:36px;}\n" +
            ".share_sub_word{ float:left; width:36px; height:32px;}\n" +
            ".share_sub_word a{ float:left; width:36px; height:32px; line-height:32px; font-size:16px; color:#333; text-align:center;}\n" +
            "/*--阅读--*/\n" +
            "#read { width:100%; height:auto; overflow:hidden;}\n" +
            ".read_content { width:auto; height:auto; overflow:hidden;}\n" +
            ".read_top { float:left; width:100%; height:30px; line-height:30px; font-size:14px; color:#000; background:#f8f8f8; border-bottom:1px solid #e9e9e9;}\n" +
            ".read_top span { float:left; width:14px; height:14px; margin:8px 6px 8px 12px; background:url(file:///android_asset/read.png) no-repeat; background-size:14px 14px;}\n" +
            ".read_plate { width:auto; height:auto; padding:0 10px; border-bottom:1px solid #e9e9e9; overflow:hidden;}\n" +
            ".read_article { width:auto; height:57px; margin:10px 0;}\n" +
            ".read_photo { float:left; width:78px; height:58px; margin-right:10px;}\n" +
            ".read_word { width:auto; height:57px;}\n" +
            ".read_word_top { width:auto; height:40px; line-height:20px; font-size:16px; font-weight:bold; color:#333;}" +
            ".read_word_class { float:right; width:auto; height:18px; line-height:18px; font-size:12px;color:#999;}" +
            "</style>\n" +
            "<script language=\"javascript\" type=\"text/javascript\">\n" +
            "\tfunction onclickimage(index)\n" +
            "\t{\n" +
            " \t\tonimage.onclick(index);\n" +
            " \t}\n" +
            " \tfunction onclickxiangguan(id)\n" +
            "\t{ \n" +
            "\t\tonimage.onclickxiangguan(id);\n" +
            "\t}\n" +
            " \tfunction changeDingyue()\n" +
            "\t{\n" +
            "\t\tvar o=document.getElementById(\"dingyue\");\n" +
            "\t\to.innerHTML=\"" + labelOpenTag + "已订阅" + labelCloseTag + "\";\n" +
            "\t}\n" +
            "\tfunction changeZan(num)\n" +
            "\t{\n" +
            "\t\tvar o=document.getElementById(\"addzan\");\n" +
            "\t\to.className = \"share_sub_img\";\n" +
            "\t\tvar x=document.getElementById(\"zannum\");\n" +
            "\t\tx.innerHTML = num;\n" +
            "\t}\n" +
            "</script>\n" +
            "</head><body style=\"width:100%; height:auto; margin:0 auto;\"><div><div style=\"margin:0 8px 0 8px;padding:0px 2px\"><div style=\"font-size:18px; color:#555; line-height:24px; padding-bottom:10px; text-indent:2em;\">"
    /**
     * Closes the two inner divs, and htmlFooter closes the outermost div, body and html, matching
     * what htmlStyleScript opened.
     */
    val contentCloseTag = "</div></div>"
    val htmlFooter = "</div></body></html>"

    var leaderId: String = ""
    /**
     * Used only on non-special builds; its results arrive through observer.
     */
    val newsDetailModel: NewsDetailModel = NewsDetailModel()
    /**
     * Receives the news-detail result on the non-special path.
     */
    var observer: MvvmNetworkObserver<Any> = object : MvvmNetworkObserver<Any> {
        override fun onSuccess(data: Any?, isEmpty: Boolean) {
            // Nothing renders when data is null, or when mContext is null after the fragment has
            // detached.
            data?.let {
                if (mContext != null) {
                    // Assumes the model delivers a News_detail and renders its Content field as
                    // the page body.
                    renderContent((data as News_detail).Content)
                }
            }
        }

        override fun onError(throwable: ResponseThrowable) {
            // Shows the error message as a toast and leaves the flipper on its loading child.
            MyToast.show(mContext,throwable.message)
        }
    }
    private fun loadData() {
        if (ComposeBaseApplication.isSpecialBuild) {
            // Runs in the fragment's lifecycleScope, so the request is cancelled with the
            // lifecycle.
            lifecycleScope.launch {
                val response = XhnRmtApi.instance.getApi(XhnRmtKotlinApiInterface::class.java).getLeaderResume(
                    ComposeBaseApplication.instance!!.channelId, leader?.leaderId
                )
                // Only a Success response renders anything; any other response leaves the flipper
                // on child 0.
                when(response) {
                    is NetworkResponse.Success -> {
                        // Rendering touches views, so it is sent to the main dispatcher.
                        lifecycleScope.launch(Dispatchers.Main) {
                            val data = response.body as XhnRmtLeaderResumeBean
                            // A missing body or content becomes an empty string, which decodes to
                            // no bytes and renders a page with an empty body.
                            val content = data.data?.content ?: ""
                            // Flag 0 is Base64.DEFAULT; the decoded bytes become a String in the
                            // platform default charset, which is UTF-8 on Android.
                            val decodeContent = Base64.decode(content, 0)
                            val decodeStr = String(decodeContent)
                            renderContent(decodeStr)
                        }
                    }
                    else -> {

                    }
                }
            }
        } else {
            newsDetailModel.getNewsDetail(leaderId, observer)
        }
    }

    private fun init() {
        // Needs arguments holding "leader_info" as XZ_leader JSON; arguments!! or leader!! throws
        // if either is missing.
        leader = GsonUtils.fromJson(arguments!!.getString("leader_info"), XZ_leader::class.java)
        leaderId = leader!!.id
        screenWidth = Tools.getScreenWidth(activity)
        screenHeight = Tools.getScreenHeight(activity)
        initViews()
    }

    fun initViews() {
        // contentView must already be inflated, since onCreateView calls init only after inflating
        // it.
        loadFlipper = contentView!!.findViewById(R.id.vf_load)
        reloadView = contentView!!.findViewById(R.id.tv_reload)
        reloadView!!.setOnClickListener(this)
        // Shows the loading child before the first request.
        loadFlipper!!.displayedChild = 0
        loadData()
    }
    private fun renderContent(content: String) {
        // Builds head, then "1.2" as the viewport scale, then style and script, then content, then
        // the closing tags; content "<p>x</p>" ends up inside the innermost body div.
        var html = (htmlHead + "1.2" + htmlStyleScript + content + contentCloseTag + htmlFooter)
        val frameLayout = contentView!!.findViewById<FrameLayout>(R.id.webView)
        loadFlipper!!.displayedChild=1
        // Clears the previous web view so that a reload replaces the page instead of stacking a
        // second one.
        frameLayout.removeAllViews()
        frameLayout.addView(ComposeView(mContext).apply {
            setContent {
                Theme {
                    // Pull-to-refresh is off, so reloading goes only through the tv_reload button.
                    VocWebViewComposable(
                        htmlOrUrl = html,
                        refreshType = VocWebViewRefreshType.NORMAL_REFRESH_LAYOUT,
                        enableRefresh = false,
                        shouldOverrideUrlLoading = { webView, url -> handleExternalUrl(webView, url) }
                    )
                }
            }
        })

    }

    // Opens http(s) links through the app's web navigator instead of inside the WebView.
    private fun handleExternalUrl(webView: WebView, url: String): Boolean {
        // Returning true tells the web view the URL is handled; any other scheme, such as file: or
        // javascript:, returns false and loads in the web view.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            SPIInstance.webNavigator.openUrl(ComposeBaseApplication.instance, url)
            return true
        }
        return false
    }

    override fun onClick(view: View) {
       // Resets the flipper to loading and repeats the same request path as the first load.
       if (view.id == R.id.tv_reload) {
           loadFlipper!!.displayedChild = 0
           loadData()
       }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept in contentView, so init and the first load run only once even
        // when the fragment's view is recreated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_lljs, container, false)
            init()
        }

        (contentView?.parent as? ViewGroup)?.removeView(contentView)
        // The cached view is first removed from any earlier parent, because a view can have only
        // one parent when the container adds it again.
        return contentView
    }
}
