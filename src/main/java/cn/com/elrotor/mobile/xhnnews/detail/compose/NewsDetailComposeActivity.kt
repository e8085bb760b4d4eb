/*
 * Shows a news detail screen in Compose, configured entirely from Intent extras. The companion
 * builds and reads those extras through LaunchParams, and loadLaunchParams copies them into the
 * mutable fields when setupBackPress runs; ComposableContent then hands the fields to
 * composeNewsDetailDefaults. Back presses go to NewsSceneVideoRuntime first. Exits requested by
 * the content go through NewsDetailHostExitCoordinator, which may keep playback in a floating
 * window or ask for overlay permission through resultLauncher, and otherwise the activity
 * finishes. A NewsDetailTracker follows pause and resume and reports once in onDestroy.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.composables.NoRippleContent
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.theme.ThemeContent
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.compose.utils.NewsDetailTracker
import cn.com.elrotor.mobile.xhnnews.detail.video.NewsDetailHostExitCoordinator
import cn.com.elrotor.mobile.xhnnews.video.NewsSceneVideoRuntime
import com.umeng.socialize.UMShareAPI

class NewsDetailComposeActivity : BaseComposeActivity() {
    /**
     * These launch fields keep their defaults until loadLaunchParams runs from setupBackPress, so
     * content composed before then would see empty ids and false flags.
     */
    var newsId: String = ""
    var classId: String = ""
    private var title: String = ""
    var keyword: String = ""
    var detailTrackKey: String = ""
    var mediaId: String = ""
    var atlas = 0
    var zt = 0
    var bigPicFlag = 0
    var bigPic: String? = null
    var from: String? = null
    var isVote = false
    var isVideo = false
    var scrollToComment = false
    var openCommentDialog = false

    private val tracker = NewsDetailTracker()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * AndroidX result API requires. When the launched screen returns, whatever its result code,
     * the coordinator is told to resume its overlay request.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyHostExit()
        }

    @Composable
    @UnstableApi
    override fun ComposableContent() {
        val view = LocalView.current
        // The same colour paints the page and the navigation-bar strip below, so the inset area
        // matches the content.
        val backgroundColor = if (isVideo) Color.Black else Color.White

        // Keyed on isVideo, so the system bar icons are reset only when that flag changes between
        // compositions. Video pages get light icons on black; other pages get dark icons on white.
        LaunchedEffect(isVideo) {
            val act = view.context as? Activity
            act?.window?.let { window ->
                val windowInsetsController =
                    WindowInsetsControllerCompat(window, window.decorView)
                windowInsetsController.isAppearanceLightStatusBars = !isVideo
                windowInsetsController.isAppearanceLightNavigationBars = !isVideo
            }
        }

        ThemeContent {
            NoRippleContent {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // The close button and the content's own back handling map to performBack and
                    // handoffPlayback. The loaded detail is stored for the exit coordinator.
                    // sdkInit marks the tracker finished.
                    composeNewsDetailDefaults(
                        newsID = newsId,
                        classId = classId,
                        isVideo = isVideo,
                        isVote = isVote,
                        scrollToComment = scrollToComment,
                        openCommentDialog = openCommentDialog,
                        zt = zt,
                        atlas = atlas,
                        isBigPic = bigPicFlag,
                        bigPic = bigPic,
                        from = from,
                        closeAction = { performBack() },
                        backPressAction = { handoffCurrentPlayback ->
                            handoffPlayback(handoffCurrentPlayback)
                        },
                        newsDetailConsumer = { newsDetail = it },
                        sdkInit = {
                            tracker.markFinished()
                        },
                    )

                    // Sized to the navigation bar inset and pinned to the bottom, this strip
                    // covers whatever the content draws under the bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsBottomHeight(WindowInsets.navigationBars)
                            .background(backgroundColor)
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }

    override fun setupBackPress() {
        loadLaunchParams()

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A true result means the video runtime consumed the press and the page stays
                    // open.
                    if (NewsSceneVideoRuntime.INSTANCE.invokeIfEnabled()) {
                        return
                    }
                    // The callback is disabled before dispatching again. Otherwise the dispatcher
                    // would call it again in a loop instead of reaching the next handler or the
                    // default finish.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    private fun loadLaunchParams() {
        val launchParams = parseLaunchParams(intent)
        newsId = launchParams.newsId
        classId = launchParams.classId
        title = launchParams.title
        atlas = launchParams.isAtlas
        zt = launchParams.zt
        bigPicFlag = launchParams.isBigPic
        bigPic = launchParams.bigPic
        from = launchParams.from

        // 是否是视频新闻
        isVideo =
            (launchParams.newsType == NewsType.DETAIL_VIDEO || atlas == 14)

        // 是否是投票新闻
        isVote = launchParams.newsType == NewsType.VOTE

        scrollToComment = launchParams.scrollToComment
        openCommentDialog = launchParams.openCommentDialog
        detailTrackKey = launchParams.detailTrackKey
        keyword = launchParams.keyword
        mediaId = launchParams.mediaId
    }

    /**
     * Results are forwarded to the Umeng share SDK so share flows it started through this activity
     * receive their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the launch fields still hold this page's values.
        tracker.track(title, newsId, classId, detailTrackKey, keyword, mediaId)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        tracker.pause()
    }

    override fun onResume() {
        super.onResume()
        tracker.resume()
    }

    /**
     * Stays null until the content reports a loaded detail through newsDetailConsumer; the
     * coordinator receives whatever value is current at exit.
     */
    private var newsDetail: News_detail? = null

    fun performBack() {
        // Goes through the dispatcher, so the close button passes the same video-runtime check as
        // a hardware back press.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 退出前交由 NewsDetailHostExitCoordinator 处理当前播放
     */
    fun handoffPlayback(showFloating: () -> Unit) {
        // Floating is offered only for video pages. A true result means the coordinator took over
        // the exit, possibly by launching the overlay permission screen through resultLauncher. A
        // false result finishes the activity immediately.
        if (!NewsDetailHostExitCoordinator.tryFloatWindowOnExit(
            activity = this,
            allowFloatWindow = isVideo,
            newsDetail = newsDetail,
            handoffCurrentPlayback = showFloating,
            launchOverlayPermission = { intent ->
                resultLauncher.launch(intent)
            },
        )) finish()
    }

    /**
     * 从启动的页面返回后通知 NewsDetailHostExitCoordinator
     */
    fun notifyHostExit() {
        // Called only from the resultLauncher callback, after the permission screen launched
        // during handoffPlayback returns.
        NewsDetailHostExitCoordinator.resumeOverlayRequest(this)
    }

    /**
     * The defaults match what parseLaunchParams produces for a missing extra, so a null intent and
     * an empty intent give the same page state.
     */
    data class LaunchParams(
        val newsId: String = "",
        val classId: String = "",
        val channelId: String? = null,
        val title: String = "",
        val zt: Int = 0,
        val isAtlas: Int = 0,
        val newsType: NewsType? = null,
        val isBigPic: Int = 0,
        val bigPic: String? = null,
        val from: String? = null,
        val openCommentDialog: Boolean = false,
        val scrollToComment: Boolean = false,
        val keyword: String = "",
        val detailTrackKey: String = "",
        val mediaId: String = "",
    )

    companion object {
        /**
         * createIntent writes these keys and parseLaunchParams reads them, and other callers may
         * use the literal strings. Changing a value means updating every sender.
         */
        const val EXTRA_NEWS_ID: String = "newsID"
        const val EXTRA_CLASS_ID: String = "classid"
        const val EXTRA_CHANNEL_ID: String = "channleId"
        const val EXTRA_TITLE: String = "title"
        const val EXTRA_ZT: String = "zt"
        const val EXTRA_IS_ATLAS: String = "isAtlas"
        const val EXTRA_NEWS_TYPE: String = "newsType"
        const val EXTRA_IS_BIG_PIC: String = "IsBigPic"
        const val EXTRA_BIG_PIC: String = "BigPic"
        const val EXTRA_FROM: String = "from"
        const val EXTRA_SCROLL_TO_COMMENT: String = "scrollToComment"
        const val EXTRA_OPEN_COMMENT_DIALOG: String = "openCommentDialog"
        const val EXTRA_DETAIL_TRACK_KEY: String = "detailTrackKey"
        const val EXTRA_KEYWORD: String = "keyword"
        const val EXTRA_MEDIA_ID: String = "mediaId"

        fun createIntent(context: Context, params: LaunchParams): Intent {
            // Nullable values are still put. For a null newsType the key is present with a null
            // value, so getNewsType passes its hasExtra check and returns null.
            return Intent(context, NewsDetailComposeActivity::class.java).apply {
                putExtra(EXTRA_NEWS_ID, params.newsId)
                putExtra(EXTRA_CLASS_ID, params.classId)
                putExtra(EXTRA_CHANNEL_ID, params.channelId)
                putExtra(EXTRA_TITLE, params.title)
                putExtra(EXTRA_ZT, params.zt)
                putExtra(EXTRA_IS_ATLAS, params.isAtlas)
                putExtra(EXTRA_NEWS_TYPE, params.newsType)
                putExtra(EXTRA_IS_BIG_PIC, params.isBigPic)
                putExtra(EXTRA_BIG_PIC, params.bigPic)
                putExtra(EXTRA_FROM, params.from)
                putExtra(EXTRA_OPEN_COMMENT_DIALOG, params.openCommentDialog)
                putExtra(EXTRA_SCROLL_TO_COMMENT, params.scrollToComment)
                putExtra(EXTRA_DETAIL_TRACK_KEY, params.detailTrackKey)
                putExtra(EXTRA_KEYWORD, params.keyword)
                putExtra(EXTRA_MEDIA_ID, params.mediaId)
            }
        }

        fun parseLaunchParams(intent: Intent?): LaunchParams {
            // Every read below falls back to a default. For example, an intent carrying only
            // newsID "42" yields newsId "42", classId "", zt 0, newsType null and both comment
            // flags false.
            if (intent == null) return LaunchParams()

            return LaunchParams(
                newsId = intent.getStringExtra(EXTRA_NEWS_ID).orEmpty(),
                classId = intent.getStringExtra(EXTRA_CLASS_ID).orEmpty(),
                channelId = intent.getStringExtra(EXTRA_CHANNEL_ID),
                title = intent.getStringExtra(EXTRA_TITLE).orEmpty(),
                zt = intent.getIntExtra(EXTRA_ZT, 0),
                isAtlas = intent.getIntExtra(EXTRA_IS_ATLAS, 0),
                newsType = getNewsType(intent),
                isBigPic = intent.getIntExtra(EXTRA_IS_BIG_PIC, 0),
                bigPic = intent.getStringExtra(EXTRA_BIG_PIC),
                from = intent.getStringExtra(EXTRA_FROM).takeIf { intent.hasExtra(EXTRA_FROM) },
                openCommentDialog = intent.getBooleanExtra(EXTRA_OPEN_COMMENT_DIALOG, false),
                scrollToComment = intent.getBooleanExtra(EXTRA_SCROLL_TO_COMMENT, false),
                keyword = intent.getStringExtra(EXTRA_KEYWORD).orEmpty(),
                detailTrackKey = intent.getStringExtra(EXTRA_DETAIL_TRACK_KEY).orEmpty(),
                mediaId = intent.getStringExtra(EXTRA_MEDIA_ID).orEmpty(),
            )
        }

        fun getNewsType(intent: Intent): NewsType? {
            // A missing key returns null here, and isVideo and isVote then both depend on other
            // inputs.
            if (!intent.hasExtra(EXTRA_NEWS_TYPE)) return null

            // From API 33 the typed overload checks the class. On older versions the deprecated
            // overload is used with a safe cast, so a value of another type becomes null instead
            // of throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_NEWS_TYPE, NewsType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_NEWS_TYPE) as? NewsType
            }
        }
    }
}
