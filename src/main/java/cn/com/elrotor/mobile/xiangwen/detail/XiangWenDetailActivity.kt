/*
 * Shows an article detail screen that loads the article's url into a Compose WebView inside a
 * view-binding layout. The top bar also offers follow, share, comment and complaint actions.
 * onCreate reads the intent extras first, because the views and the WebView depend on them, and
 * then asks for the comment count. Follow and comment-count requests go through one
 * XiangWenDetailModel, and each response returns to an anonymous MvvmNetworkObserver that updates
 * the views. The follow icon is fetched again on every onResume when the user is logged in.
 */
package cn.com.elrotor.mobile.xiangwen.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.webview.WebViewComposable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCommentNumBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenFollowBean
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenDetailBinding
import org.jetbrains.anko.startActivity

/**
 * 详情
 *
 */
class XiangWenDetailActivity : BaseSlideBackActivity(), View.OnClickListener {

    /**
     * This is assigned in onCreate before any view is touched, so every method that uses it must
     * run after that point.
     */
    private lateinit var viewBinding: ActivityXiangWenDetailBinding
    var articleId = ""

    var type = ""
    private var title = ""
    private var url = ""
    var showFollow = false
    private var model = XiangWenDetailModel() //Data Model来做网络请求和数据转换

    /**
     * Missing extras become empty strings, so none of these fields is ever null. showFollow is
     * true only when type is exactly "0"; for example, "1" or "" hides the follow button.
     */
    private fun readIntentExtras() {
        articleId = intent.getStringExtra("id") ?: ""
        url = intent.getStringExtra("url") ?: ""
        type = intent.getStringExtra("type") ?: ""
        title = intent.getStringExtra("title") ?: ""
        showFollow = ("0" == type)
    }

    /**
     * This must run after readIntentExtras because it reads showFollow.
     */
    private fun initView() {
        if (showFollow) {
            viewBinding.btnFollow.visibility = View.VISIBLE
        } else {
            viewBinding.btnFollow.visibility = View.GONE
        }
        bindViews()
        viewBinding.btnComplaint.setOnClickListener { startActivity<XiangWenComplaintTypeActivity>() }
    }

    /**
     * A logged-out user gets a toast and the register flow, and no request is sent. Otherwise the
     * loading dialog is shown, and both callbacks below dismiss it.
     */
    fun followArticle() {
        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show(ComposeBaseApplication.instance, "您还未登录,请先登录")
            VocServiceLoader.load(ILoginService::class.java).startRegister(this@XiangWenDetailActivity)
            return
        }
        showCustomDialog("加载中...", true)

        // A success passes response.data to updateFollowInfo to set the icon, and an error shows
        // its message as a toast.
        model.unfollow(articleId, type, BaseObserver(null, object : MvvmNetworkObserver<XiangWenFollowBean> {

            override fun onError(error: ResponseThrowable) {
                Toast.makeText(this@XiangWenDetailActivity, error.message.toString(), Toast.LENGTH_SHORT).show()
                dismissCustomDialog()
            }

            override fun onSuccess(response: XiangWenFollowBean, fromCache: Boolean) {
                updateFollowInfo(response.data)
                dismissCustomDialog()
            }

        }))
    }

    /**
     * onResume calls this, so the icon is fetched again each time the screen comes back, for
     * example after the user logs in from followArticle. Errors are ignored and the icon keeps its
     * current image.
     */
    fun refreshFollowState() {
        if(SharedPreferencesTools.isLogin().not()) return
        model.follow(articleId, type, BaseObserver(null, object : MvvmNetworkObserver<XiangWenFollowBean> {
            override fun onSuccess(response: XiangWenFollowBean, fromCache: Boolean) {
                updateFollowInfo(response.data)
            }

            override fun onError(error: ResponseThrowable) {

            }

        }))
    }

    /**
     * The like view is hidden, and this activity becomes the click listener for the share view and
     * both comment views.
     */
    fun bindViews() {
        findViewById<View>(R.id.ll_zan).visibility = View.GONE
        findViewById<View>(R.id.iv_share).setOnClickListener(this)
        findViewById<View>(R.id.ll_pinglun).setOnClickListener(this)
        findViewById<View>(R.id.rl_pinglun).setOnClickListener(this)
    }

    fun initWebView() {
        viewBinding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    WebViewComposable(
                            url,
                            title = title,
                            showTitle = true,
                            callback = remember(this@XiangWenDetailActivity) { { _: String -> loadCommentCount() } }
                    )
                }
            }
        }
    }

    /**
     * The icon and count change only when data is non-empty and not "0". For example, "12" shows
     * 12 with the gap icon, while "" or "0" leaves the default views as they are. Errors are
     * ignored.
     */
    fun loadCommentCount() {
        model.getCommentNum(articleId, type, BaseObserver(null, object : MvvmNetworkObserver<XiangWenCommentNumBean> {
            override fun onSuccess(response: XiangWenCommentNumBean, fromCache: Boolean) {
                if (!TextUtils.isEmpty(response.data) && response.data != "0") {
                    findViewById<ImageView>(R.id.icon_comment)
                            .setImageResource(R.mipmap.btn_pinglun_gap)
                    findViewById<VocTextView>(R.id.tv_comment_sum)
                            .text = response.data
                }
            }

            override fun onError(error: ResponseThrowable) {

            }

        }))
    }

    /**
     * The order matters: the layout is set before the status bar setup and any view lookup, and
     * readIntentExtras runs before initView and initWebView, which read showFollow, url and title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityXiangWenDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, viewBinding.topBar)
        readIntentExtras()
        initView()
        initWebView()
        showLoading(true)
        // This is the first comment-count request; the WebView callback can repeat it later.
        loadCommentCount()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        refreshFollowState()

    }

    /**
     * A value of 1 shows the followed icon, and any other value, including 0, shows the unfollowed
     * icon.
     */
    private fun updateFollowInfo(data: Int){
        if (data == 1) {
            //已收藏
            viewBinding.btnFollow.setImageResource(R.mipmap.ic_xw_detal_follow)
        } else {
            //已取消收藏
            viewBinding.btnFollow.setImageResource(R.mipmap.ic_xw_detal_unfollow)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.btnBack -> {
                finish()
            }
            R.id.ll_pinglun -> {
                // Both comment views open the comment page with the same title, id and type; only
                // rl_pinglun adds openOnlyComment = true.
                SPIInstance.commonService.openCommentPage(
                        context = this@XiangWenDetailActivity,
                        title = title, articleId = articleId,
                        type = type,
                        isForComment = true,
                        fromType = 1
                )
            }
            R.id.rl_pinglun -> {
                SPIInstance.commonService.openCommentPage(
                        context = this@XiangWenDetailActivity,
                        title = title, articleId = articleId,
                        type = type,
                        isForComment = true,
                        openOnlyComment = true,
                        fromType = 1
                )
            }
            R.id.btnFollow -> {
                followArticle()
            }
            R.id.btnComplaint -> {
                startActivity<XiangWenComplaintTypeActivity>()
            }
            R.id.iv_share -> {
                // The share uses the article url and title, with articleId as the news id.
                SPIInstance.shareService.share(mContext, url, title, newsId = articleId)
            }
        }
        // This runs after every click, including ids that match no branch, and gets the clicked
        // view and 2000.
        CommonTools.antiShake(view, 2000)
    }
}
