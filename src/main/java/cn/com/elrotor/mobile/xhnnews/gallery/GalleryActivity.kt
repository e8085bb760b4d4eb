/*
 * Shows a full-screen, swipeable image gallery for one news item, with a title, a caption for each
 * image, and like, comment, share, download, reporter and favorite actions. onCreate reads the
 * intent extras, binds the views and calls loadData. When fromSource is 0, loadData fetches the
 * detail through NewsDetailModel; detailObserver then stores the News_detail, parses its tuji into
 * imageUrls and contentTexts, and calls updateViews to fill the bars. For any other fromSource,
 * the image and caption arrays from the intent are shown directly. GalleryAdapter builds one page
 * per URL with Glide, and favoriteLiveData holds the favorite state shared by the bottom bar, the
 * share popup and the result handlers.
 */
package cn.com.elrotor.mobile.xhnnews.gallery

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.tips.TipsHelper
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.HackyViewPager
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.ReadStatus
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.common.beans.XhnFavBaseData
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.share.SharePopupViewInterface
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.utils.SDFileHelper
import cn.com.elrotor.mobile.common.views.ExpandableTextView
import cn.com.elrotor.mobile.common.views.PictureLongClickDialog
import cn.com.elrotor.mobile.common.views.ZanAnimPopupView
import cn.com.elrotor.mobile.common.views.marqueeview.Utils
import cn.com.elrotor.mobile.common.webview.FavoritesEventPoster
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import cn.com.elrotor.mobile.xhnnews.detail.bean.Tuji
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.umeng.socialize.UMShareAPI
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import uk.co.senab.photoview.PhotoView

/**
 * 图集界面
 */
class GalleryActivity : BaseSlideBackActivity(), View.OnClickListener {
    /**
     * Read from the "IsBigPic" extra or set through setIsBigPic; it is copied into a new favorites
     * record and passed to News_list.getFavItemType.
     */
    private var isBigPic = 0
    private var toBackGuide: LinearLayout? = null
    /**
     * True only on the first call of initToBackGuide for the "to_back" key, because that call also
     * clears the first-show flag.
     */
    private var toBackGuideShown = false
    private var galleryAdapter: GalleryAdapter? = null
    /**
     * Parsed from newsDetail.tuji in detailObserver; when fromSource is 0 it replaces the intent's
     * image and caption arrays in updateContentData.
     */
    private var tujiList: List<Tuji>? = null
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Index of the selected page. It starts from the "point" extra, is clamped in updateViews, is
     * updated by updatePageIndex, and the download button saves the image at this index.
     */
    private var currentIndex = 0
    private var imageCount = 0
    /**
     * Null until the detail request succeeds. Like, comment, favorite and points code all depend
     * on it, so most handlers check it first or only run after updateViews.
     */
    private var newsDetail: News_detail? = null
    /**
     * 0 means the detail is fetched from the network. Any other value shows only the intent's
     * images, and hides share, the bottom bar and the caption.
     */
    private var fromSource = 0

    // 控件区
    private var contentFrame: FrameLayout? = null
    private var headerLayout: LinearLayout? = null
    private var textLayout: LinearLayout? = null
    private var detailBottomLayout: LinearLayout? = null
    private var zanLayout: RelativeLayout? = null
    private var commentLayout: RelativeLayout? = null
    private var backButton: ImageButton? = null
    private var downloadButton: ImageButton? = null
    private var shareButton: ImageButton? = null
    private var commentButton: TextView? = null
    private var emojiButton: ImageView? = null
    private var zanImageView: ImageView? = null
    private var commentIcon: ImageView? = null
    private var shareIcon: ImageView? = null
    private var reporterIcon: ImageView? = null

    private var zanCountView: TextView? = null
    private var commentSumView: TextView? = null
    private var readCountView: TextView? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var channelView: TextView? = null
    private var timeView: TextView? = null
    private var sourceView: TextView? = null
    private var contentView: ExpandableTextView? = null
    private var indexView: TextView? = null
    private var totalIndexView: TextView? = null
    private var navBar: LinearLayout? = null

    private var viewPager: HackyViewPager? = null

    // 当前页文字说明
    private var currentText: String? = ""

    /**
     * Draws the loading, empty and error states over contentFrame; its refresh callback runs
     * loadData again.
     */
    private var tipsHelper: TipsHelper? = null

    // 总参数区
    private var newsId: String? = null

    private var classId: String? = null

    private var detailUrl: String? = null
    private var shareDesc: String? = null
    private var picUrl: String? = null
    private var bigPicUrl: String? = ""
    private val detailModel = NewsDetailModel()
    private var extraLayout: LinearLayout? = null
    /**
     * Taken from the "zt" extra and passed along to the detail request, to every local favorites
     * query and into a saved favorites record.
     */
    private var favoriteFlag = 0
    /**
     * Read from the "hits" extra; it is only used as the view count when fromSource is not 0.
     */
    private var hitCount = 0
    private var topicId: String? = null
    /**
     * Assigned in the init block of GalleryAdapter. The adapter is built in onCreate before the
     * pager instantiates any page, so it is set before instantiateItem reads it.
     */
    private lateinit var requestManager: RequestManager

    /**
     * Stays "0" unless the intent carries a "serverFrom" extra; it is passed to the detail
     * request.
     */
    private var serverFrom: String? = "0"
    /**
     * Current favorite state. It has no value until checkFavoriteStatus or fetchFavoriteStatus
     * sets it, and the share popup reads it through a callback.
     */
    private val favoriteLiveData = MutableLiveData<Boolean>()
    /**
     * Flips the favorite state according to favoriteLiveData. Special builds use the remote news
     * service and need a logged-in user; other builds write to the local favorites store and get
     * the result through a Messenger handler. It does nothing while newsDetail is null.
     */
    private fun toggleFavorite() {
        newsDetail?.let {
            // Reads the value with !!, so checkFavoriteStatus must already have run; updateViews
            // calls it once the detail has loaded.
            if (favoriteLiveData!!.value!!) {
                if (ComposeBaseApplication.isSpecialBuild) {
                    // A user who is not logged in gets a toast and the login flow. onLoginEvent
                    // then refreshes the favorite status after login.
                    if (!SharedPreferencesTools.isLoggedIn()) {
                        MyToast.show("您还未登录,请先登录")
                        loginService.startLogin(this)
                    } else {
                        // On success this call marks the item as not favorited and posts the
                        // favorites event. On error it only shows the message, when there is one.
                        newsService.requestNewsDetail(newsId, newsDetail!!.Url, newsDetail!!.title, object : MvvmNetworkObserver<VocBaseResponse> {
                            override fun onError(e: ResponseThrowable) {
                                if (!TextUtils.isEmpty(e.message)) MyToast.show(e.message)
                            }
                            override fun onSuccess(t: VocBaseResponse, isEmpty: Boolean) {
                                favoriteLiveData!!.value = false
                                postRxBusRefresh()
                                MyToast.show(t.message)
                            }
                        })
                    }
                } else {
                    // Deletes the local record identified by the user token, news id, the detail's
                    // ClassID and favoriteFlag. DelShoucangHandler receives the result, updates
                    // the state and shows the toast.
                    val userId = SharedPreferencesTools.getUserInfo("oauth_token")
                    ShoucangUtil.deleteShoucang(this, userId, newsId, newsDetail!!.ClassID.toString(), favoriteFlag.toString(), Messenger(DelShoucangHandler(this)))
                }
            } else {
                if (ComposeBaseApplication.isSpecialBuild) {
                    if (!SharedPreferencesTools.isLoggedIn()) {
                        MyToast.show("您还未登录,请先登录")
                        loginService.startLogin(this)
                    } else {
                        // On success this call marks the item as favorited; otherwise it follows
                        // the same pattern as the removal branch above.
                        newsService.requestArticleList(newsId, newsDetail!!.Url, newsDetail!!.title, object : MvvmNetworkObserver<VocBaseResponse> {
                            override fun onError(e: ResponseThrowable) {
                                if (!TextUtils.isEmpty(e.message)) MyToast.show(e.message)
                            }
                            override fun onSuccess(t: VocBaseResponse, isEmpty: Boolean) {
                                favoriteLiveData!!.value = true
                                postRxBusRefresh()
                                MyToast.show(t.message)
                            }
                        })
                    }
                } else {
                    // Builds a snapshot of the detail for the local favorites list. flag and
                    // IsAtlas are fixed at 1 for gallery items.
                    val shoucang = Shoucang()
                    shoucang.newsID = newsId
                    shoucang.ClassID = classId
                    shoucang.zt = favoriteFlag
                    shoucang.ClassCn = newsDetail!!.ClassCn
                    shoucang.flag = 1
                    shoucang.IsAtlas = 1
                    shoucang.IsPic = newsDetail!!.IsPic
                    shoucang.pic = newsDetail!!.pic
                    shoucang.PublishTime = newsDetail!!.PublishTime
                    shoucang.title = newsDetail!!.title
                    shoucang.Url = newsDetail!!.Url
                    // Takes up to the first three image URLs and fills the rest with empty
                    // strings. For example, a two-image gallery stores URLs 0 and 1, and ImageUrl3
                    // is "".
                    shoucang.ImageUrl1 = if (imageUrls!!.isNotEmpty()) imageUrls!![0] else ""
                    shoucang.ImageUrl2 = if (imageUrls!!.size > 1) imageUrls!![1] else ""
                    shoucang.ImageUrl3 = if (imageUrls!!.size > 2) imageUrls!![2] else ""
                    shoucang.IsBigPic = isBigPic
                    shoucang.BigPic = bigPicUrl
                    shoucang.itemType = News_list.getFavItemType(1, isBigPic, newsDetail!!.IsPic)
                    // The save happens asynchronously; AddShoucangHandler sets favoriteLiveData to
                    // true only when it receives a success code.
                    ShoucangUtil.addShoucang(this, SharedPreferencesTools.getUserInfo("oauth_token"), shoucang, Messenger(AddShoucangHandler(this)))
                }
            }
        }
    }

    /**
     * 返回引导提示
     */
    fun initToBackGuide() {
        // Shows the back-gesture hint only the first time ever, and records that it was shown.
        // Tapping the hint hides it, and so does onBackPressed.
        toBackGuide = findViewById(R.id.to_back_guide)
        toBackGuideShown = SharedPreferencesTools.isFirstShow(this, "to_back")
        if (toBackGuideShown) {
            toBackGuide!!.visibility = View.VISIBLE
            SharedPreferencesTools.setNotFirstShow(this, "to_back")
        } else {
            toBackGuide!!.visibility = View.GONE
        }
        toBackGuide!!.setOnClickListener { toBackGuide!!.visibility = View.GONE }
    }

    /**
     * Copies title, URL and share text from newsDetail, then rebuilds the image and caption arrays
     * from tujiList. The arrays share an index, so caption i belongs to image i.
     */
    private fun updateContentData() {
        if (newsDetail != null) {
            pageTitle = newsDetail!!.title
            detailUrl = newsDetail!!.Url
            shareDesc = newsDetail!!.share_desc
        }
        if (tujiList != null) {
            // New arrays sized to tujiList replace whatever the intent supplied.
            contentTexts = arrayOfNulls(tujiList!!.size)
            imageUrls = arrayOfNulls(tujiList!!.size)
            val count = tujiList!!.size
            for (i in 0 until count) {
                contentTexts!![i] = tujiList!![i].Content
                imageUrls!![i] = tujiList!![i].ImageUrl
            }
            // Without this notification the pager would keep the old page count from getCount.
            galleryAdapter!!.notifyDataSetChanged()
        }
    }

    fun onFavoriteClick() {
        toggleFavorite()
    }

    /**
     * Exposes the favorite state so callers outside this class can observe it.
     */
    fun getFavoriteState(): MutableLiveData<Boolean> {
        return favoriteLiveData
    }

    /**
     * Hides or shows the top bar and the caption block together. It only acts when both are in the
     * same state; a mixed state is left as it is. A view-count label that is GONE stays GONE,
     * because only VISIBLE and INVISIBLE are switched.
     */
    fun toggleBarsVisibility() {
        if (navBar!!.visibility == View.VISIBLE && textLayout!!.visibility == View.VISIBLE) {
            navBar!!.visibility = View.INVISIBLE
            textLayout!!.visibility = View.INVISIBLE
            if (readCountView!!.visibility != View.GONE) readCountView!!.visibility = View.INVISIBLE
        } else if ((navBar!!.visibility == View.INVISIBLE) && (textLayout!!.visibility == View.INVISIBLE)) {
            navBar!!.visibility = View.VISIBLE
            textLayout!!.visibility = View.VISIBLE
            if (readCountView!!.visibility == View.INVISIBLE) {
                readCountView!!.visibility = View.VISIBLE
            }
        }
    }

    fun setBigPicUrl(bigPicUrl: String?) {
        this.bigPicUrl = bigPicUrl
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        if (fromSource == 0) {
            updateContentData()
        }
        // The empty check runs after the arrays are rebuilt, so a detail with no tuji entries ends
        // on the empty view with the bars left untouched.
        if (imageUrls == null || imageUrls!!.isEmpty()) {
            tipsHelper!!.showEmpty()
            return
        }
        tipsHelper!!.hideLoading()
        tipsHelper!!.hideEmpty()
        imageCount = imageUrls!!.size
        // Galleries opened from elsewhere have no detail object, so the actions that need one are
        // hidden and the view count comes from the "hits" extra.
        if (fromSource != 0) {
            shareButton!!.visibility = View.GONE
            detailBottomLayout!!.visibility = View.GONE
            contentView!!.visibility = View.GONE
            if (hitCount > 0) {
                readCountView!!.visibility = View.VISIBLE
                readCountView!!.text = "浏览量：$hitCount"
            } else {
                readCountView!!.visibility = View.GONE
            }
        } else if (newsDetail != null) {
            // 组图描述
            if (!TextUtils.isEmpty(newsDetail!!.tuji_info)) {
                // tuji_info is treated as HTML, so markup in it is rendered.
                descView!!.visibility = View.VISIBLE
                descView!!.text = Html.fromHtml(newsDetail!!.tuji_info)
            } else {
                descView!!.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(newsDetail!!.ClassCn)) {
                channelView!!.text = newsDetail!!.ClassCn
            }
            if (!TextUtils.isEmpty(newsDetail!!.Source)) {
                sourceView!!.text = newsDetail!!.Source
            }
            // Channel, source and time each keep their layout text when the detail has no value
            // for them.
            if (newsDetail!!.PublishTime > 0) {
                timeView!!.text = DateUtil.formatTime(newsDetail!!.PublishTime)
            }
            if (newsDetail!!.Hits > 0) {
                readCountView!!.visibility = View.VISIBLE
                readCountView!!.text = "浏览量：" + newsDetail!!.Hits
            } else {
                readCountView!!.visibility = View.GONE
            }
            // Sets favoriteLiveData before any favorite toggle can read it.
            checkFavoriteStatus()
            // The like control is shown when liking is allowed or the item already has likes, but
            // it can only be tapped when issupport is 1.
            if (newsDetail!!.issupport == 1 || newsDetail!!.zan > 0) {
                if (SharedPreferencesTools.isNewsZan(newsId)) {
                    // A user who liked this item before always sees a count of at least 1, even if
                    // the server reports 0.
                    if (newsDetail!!.zan <= 0) {
                        newsDetail!!.zan = 1
                    }
                    updateLikeState(true)
                } else {
                    updateLikeState(false)
                }
                zanLayout!!.isEnabled = newsDetail!!.issupport == 1
                zanLayout!!.visibility = View.VISIBLE
            } else {
                zanLayout!!.visibility = View.GONE
            }
            // The comment bar is shown when comments are open or some exist. The count appears
            // only when reply is above 0, and the button text shows whether new comments are
            // allowed.
            if (newsDetail!!.isreply == 1 || newsDetail!!.reply > 0) {
                if (newsDetail!!.reply > 0) {
                    if (!TextUtils.isEmpty(newsDetail!!.replynumber)) {
                        commentSumView!!.text = newsDetail!!.replynumber
                    } else {
                        commentSumView!!.text = ""
                    }
                } else {
                    commentSumView!!.text = ""
                }
                if (newsDetail!!.isreply == 1) {
                    commentButton!!.setText(R.string.say_something_text)
                } else {
                    commentButton!!.setText(R.string.comment_close_text)
                }
                detailBottomLayout!!.visibility = View.VISIBLE
            } else {
                detailBottomLayout!!.visibility = View.GONE
            }
            if (1 == newsDetail?.can_ask) {
                reporterIcon!!.visibility = View.VISIBLE
            } else {
                reporterIcon!!.visibility = View.GONE
            }
        }
        // Displayed as "/N", for example "/12"; its length also sets the title padding in
        // updatePageIndex.
        totalIndexView!!.text = "/$imageCount"
        // Keeps the "point" extra inside the pages. For example, with 5 images and point 7,
        // currentIndex becomes 4.
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= galleryAdapter!!.count) {
            currentIndex = galleryAdapter!!.count - 1
        }
        // updatePageIndex is called directly so the index, title and caption are filled even when
        // the selection does not change and no page-selected callback fires.
        viewPager!!.currentItem = currentIndex
        updatePageIndex(currentIndex)
    }

    fun setIsBigPic(isBigPic: Int) {
        this.isBigPic = isBigPic
    }

    fun setDetailObserver(detailObserver: MvvmNetworkObserver<Any>) {
        this.detailObserver = detailObserver
    }

    /**
     * Shows the liked or unliked icon, using the detail's remote icon URLs when present and the
     * built-in mipmaps otherwise. It also writes the like count, leaving the count blank when it
     * is 0 or below. Nothing happens while newsDetail is null.
     */
    fun updateLikeState(isLiked: Boolean) {
        if (newsDetail != null) {
            if (isLiked) {
                if (!TextUtils.isEmpty(newsDetail!!.icon_liked)) {
                    CommonTools.loadImage(baseContext, newsDetail!!.icon_liked, zanImageView)
                } else {
                    zanImageView!!.setImageResource(R.mipmap.btn_liked)
                }
                zanCountView!!.setTextColor(resources.getColor(R.color.liked_text))
            } else {
                if (!TextUtils.isEmpty(newsDetail!!.icon_like)) {
                    CommonTools.loadImage(baseContext, newsDetail!!.icon_like, zanImageView)
                } else {
                    zanImageView!!.setImageResource(R.mipmap.btn_like_white)
                }
            }
            if (newsDetail!!.zan > 0) {
                zanCountView!!.text = "" + newsDetail!!.zan
            } else {
                zanCountView!!.text = ""
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the Umeng share SDK so share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    public override fun onBackPressed() {
        // While the back hint is visible, Back only hides the hint and does not close the screen.
        if (toBackGuide != null && toBackGuide!!.isShown) {
            toBackGuide!!.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    private fun postRxBusRefresh() {
        // Posts a favorites-changed event on the default RxBus after every confirmed favorite
        // change.
        FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
    }

    @SuppressLint("CheckResult")
    private fun submitReadPoints() {
        // The stored flag key is the user's "mobile" value followed by newsId.
        val spAppKey = SharedPreferencesTools.getUserInfo("mobile")
        if (!(AppInfoManager.instance.isPointsEnabled() && readStatus == ReadStatus.DATA_RETURNED &&
                        SharedPreferencesTools.isLoggedIn() &&
                        !SharedPreferencesTools.getBoolean(spAppKey + newsId, false))) {
            return
        }
        // The timer is tied to the lifecycle and stops at ON_PAUSE, so leaving within ten seconds
        // awards nothing. onResume then starts a new ten-second wait, because readStatus is still
        // DATA_RETURNED.
        Single.timer(10L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent<Long>(Lifecycle.Event.ON_PAUSE))
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(o: Any) {
                    submitPoints((o as Number).toLong())
                }
                private fun submitPoints(l: Long) {
                    // Moving the status past DATA_RETURNED and storing the flag stop any later
                    // call from awarding the same article again.
                    readStatus = ReadStatus.POINTS_SUBMITTED
                    SharedPreferencesTools.putBoolean("$spAppKey$newsId", true)
                    PointsApiUtil.addPoints(AppPointsInfo.ruleIdTwo, null, newsDetail!!.ClassID, newsDetail!!.ID)
                }

                override fun onError(e: Throwable) {
                    e.cause.toString()
                    e.message.toString()
                }

            })


    }

    /**
     * Moves from DEFAULT, to DATA_RETURNED in detailObserver, to POINTS_SUBMITTED after the award;
     * submitReadPoints only acts in the middle state.
     */
    private var readStatus: ReadStatus = ReadStatus.DEFAULT;

    @SuppressLint("UseCompatLoadingForDrawables")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_detail_pager)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, false,
            findViewById(R.id.details_main))
        // Registers the @Subscribe methods on RxBus; onDestroy unregisters them.
        bindRxBus()
        // 控件初始化
        val intent = intent
        // With fromSource 0 these arrays are only provisional, because updateContentData replaces
        // them with the fetched tuji list.
        imageUrls = intent.getStringArrayExtra("imgs")
        contentTexts = intent.getStringArrayExtra("txts")
        fromSource = intent.getIntExtra("from", 0)
        pageTitle = intent.getStringExtra("title")
        newsId = intent.getStringExtra("ID")
        topicId = intent.getStringExtra("tid")
        classId = intent.getStringExtra("classid")
        shareDesc = intent.getStringExtra("other1")
        detailUrl = intent.getStringExtra("url")
        picUrl = intent.getStringExtra("pic")
        favoriteFlag = getIntent().getIntExtra("zt", 0)
        hitCount = getIntent().getIntExtra("hits", 0)
        // The "point" extra picks the first page shown.
        currentIndex = getIntent().getIntExtra("point", 0)
        isBigPic = getIntent().getIntExtra("IsBigPic", 0)
        bigPicUrl = getIntent().getStringExtra("BigPic")
        // The hasExtra check keeps the "0" default when the extra is absent.
        if (getIntent().hasExtra("serverFrom")) {
            serverFrom = getIntent().getStringExtra("serverFrom")
        }
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        screenHeight = metric.heightPixels
        screenWidth = metric.widthPixels
        navBar = findViewById(R.id.nar_ba)
        detailBottomLayout = findViewById(R.id.detail_bottom)
        // A transparent bar and white icons suit the dark image background.
        detailBottomLayout!!.setBackgroundColor(resources.getColor(R.color.trans))
        val llPinglun = findViewById<RelativeLayout>(R.id.rl_pinglun)
        llPinglun.background = getDrawable(R.drawable.item_news_comment_black)
        commentButton = findViewById(R.id.btn_pinglun)
        commentButton!!.setTextColor(Color.parseColor("#8C9095"))
        emojiButton = findViewById(R.id.iv_biaoqing)
        emojiButton!!.setImageResource(R.mipmap.icon_biaoqing_white)
        zanImageView = findViewById(R.id.img_zan)
        zanLayout = findViewById(R.id.ll_zan)
        commentLayout = findViewById(R.id.ll_pinglun)
        commentIcon = findViewById(R.id.icon_comment)
        commentIcon!!.setImageResource(R.mipmap.btn_pinglun_white)
        shareIcon = findViewById(R.id.iv_share)
        shareIcon!!.setImageResource(R.mipmap.icon_share_white)
        shareIcon!!.setOnClickListener(this)
        reporterIcon = findViewById(R.id.iv_reporter)
        reporterIcon!!.setImageResource(R.mipmap.ic_news_reporter_w)
        reporterIcon!!.setOnClickListener(this)
        commentSumView = findViewById(R.id.tv_comment_sum)
        commentSumView!!.setTextColor(resources.getColor(R.color.white))
        zanCountView = findViewById(R.id.tv_zan_sum)
        zanCountView!!.setTextColor(resources.getColor(R.color.white))
        viewPager = findViewById(R.id.pager)
        galleryAdapter = GalleryAdapter()
        viewPager!!.adapter = galleryAdapter
        viewPager!!
            .pageMargin = resources.getDimension(R.dimen.image_detail_pager_margin).toInt()
        contentFrame = findViewById(R.id.fl_content)
        downloadButton = findViewById(R.id.btn_download)
        shareButton = findViewById(R.id.btn_share)
        readCountView = findViewById(R.id.tv_read_sum)
        channelView = findViewById(R.id.tv_channel)
        timeView = findViewById(R.id.tv_time)
        sourceView = findViewById(R.id.tv_sources)
        textLayout = findViewById(R.id.linear_txt)
        downloadButton!!.setOnClickListener(this)
        shareButton!!.setOnClickListener(this)
        commentButton!!.setOnClickListener(this)
        zanLayout!!.setOnClickListener(this)
        commentLayout!!.setOnClickListener(this)
        titleView = findViewById(R.id.txt_title)
        descView = findViewById(R.id.tv_desc)
        contentView = findViewById(R.id.txt_content1)
        // Each text size is a base dimension plus the current user font-scale value, converted
        // from pixels to sp.
        titleView!!.textSize =
            Utils.px2sp(ComposeBaseApplication.instance!!,
                ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x16) +
                        FontSizeUtil.fontScale.value!!.toFloat())
        contentView!!.findViewById<TextView>(R.id.expandable_text).textSize =
            Utils.px2sp(ComposeBaseApplication.instance!!,
                ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x13) +
                        FontSizeUtil.fontScale.value!!.toFloat())
        backButton = findViewById(R.id.btn_back)
        backButton!!.setOnClickListener { finish() }
        indexView = findViewById(R.id.txt_index)
        totalIndexView = findViewById(R.id.txt_index_all)
        // Each swipe updates the index, title padding and caption, and stores the position in
        // currentIndex.
        viewPager!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updatePageIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The refresh callback makes a failed or empty load retryable through loadData.
        tipsHelper = DefaultTipsHelper(this, contentFrame,
            object : DefaultTipsHelper.RefreshListener {
                override fun callRefresh() {
                    loadData()
                }
            })
        (tipsHelper as DefaultTipsHelper).setNoNetWorkMarginTop(resources.getDimensionPixelOffset(R.dimen.action_bar_height))
        loadData()
    }

    public override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    public override fun onResume() {
        super.onResume()
        // Tries the reading-points timer on every resume; it returns early until the detail has
        // loaded.
        submitReadPoints()
    }

    /**
     * Dispatches taps on download, share, like, the comment bar and input, and the reporter icon
     * by view id.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.btn_download -> {
                // Saves the current page's image only when currentIndex is inside the URL array.
                if (imageUrls != null && currentIndex in imageUrls!!.indices) SDFileHelper
                    .saveImage(imageUrls!![currentIndex])
            }
            R.id.btn_share, R.id.iv_share -> {
                // Sharing needs a non-empty detail URL. The share service also gets toggleFavorite
                // and the favorite state as callbacks, so its popup can show and change the
                // favorite.
                if (detailUrl != null && "" != detailUrl) {
                    SPIInstance.shareService.share(this@GalleryActivity,
                        detailUrl,
                        pageTitle,
                        if (shareDesc == null || shareDesc?.length == 0) "" else shareDesc,
                        if (newsDetail != null) newsDetail!!.share_img else "",
                        null, null, null, null,
                        null, null, 0, newsId, classId, { toggleFavorite() }
                    ) { favoriteLiveData }
                } else {
                    MyToast.show(this@GalleryActivity, "无数据分享")
                }

            }
            R.id.ll_zan -> {
                // A like is sent only if this news item is not already marked as liked and liking
                // is allowed.
                if (!SharedPreferencesTools.isNewsZan(newsId) && newsDetail!!.issupport == 1) {
                    // Disabling the control blocks a second tap from counting twice; updateViews
                    // enables it again only when it runs.
                    zanLayout!!.isEnabled = false
                    // The count goes up locally before the server replies and is not rolled back
                    // if the request fails.
                    newsDetail!!.zan++
                    updateLikeState(true)
                    // The built-in pop animation only plays when the detail has no custom like
                    // icons.
                    if (TextUtils.isEmpty(newsDetail!!.icon_like) && TextUtils.isEmpty(newsDetail!!.icon_liked)) {
                        ZanAnimPopupView.showAnimation()
                    }
                    // Records a "news_detail_like" analytics event with the news and class ids.
                    val service = SPIInstance.monitorService
                    val params = MonitorParams.create()
                    params.put("news_id", newsId)
                    params.put("class_id", classId)
                    service.onEvent("news_detail_like", params)
                    // Both success and error only close the custom dialog.
                    detailModel.addZan("" + newsId,
                        object : MvvmNetworkObserver<VocBaseResponse> {
                            override fun onSuccess(baseResponse: VocBaseResponse,
                                                   isEmpty: Boolean) {
                                dismissCustomDialog()
                            }

                            override fun onError(e: ResponseThrowable) {
                                dismissCustomDialog()
                            }
                        })
                }
            }
            R.id.ll_pinglun -> openCommentPage(false)
            R.id.btn_pinglun -> openCommentPage(true)
            R.id.iv_reporter -> SPIInstance.newsService.startReporterSubmitPage(newsId.toString(), "")
        }
    }

    /**
     * Does nothing until the detail has loaded. openEdit true opens the comment input dialog;
     * false opens the comment list.
     */
    fun openCommentPage(openEdit: Boolean) {
        if (newsDetail != null) {
            if (openEdit) SPIInstance.commentService.showCommentDialog(this, newsId, classId, pageTitle, "", null)
            else SPIInstance.commentService.showComments(this, newsId, classId, null)

        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePageIndex(position: Int) {
        indexView!!.text = "" + (position + 1)
        var spaceTitle = " "
        val appendTitleLength = indexView!!.text.length + totalIndexView!!.text.length +
                (if (ComposeBaseApplication.isSpecialBuild) 0 else 5)
        for (i in 0 until appendTitleLength) {
            spaceTitle += " "
        }
        titleView!!.text = spaceTitle + pageTitle
        currentIndex = position
        if (contentTexts != null) {
            // contentTexts is read at the same position as imageUrls, so it needs an entry for
            // every page.
            currentText = contentTexts!![position]
            if (currentText != null) {
                contentView!!.visibility = View.VISIBLE
                contentView!!.text = currentText
            } else {
                contentView!!.visibility = View.GONE
            }
        } else {
            contentView!!.visibility = View.GONE
        }
    }

    /**
     * Builds one page per image URL. Each page holds a PhotoView for normal images and a
     * SubsamplingScaleImageView for very tall or very long ones.
     */
    inner class GalleryAdapter : PagerAdapter() {
        private val inflater = LayoutInflater.from(this@GalleryActivity)


        override fun getCount(): Int {
            // A null URL array gives zero pages, which the pager handles without error.
            return if (imageUrls == null) 0 else imageUrls!!.size
        }

        /**
         * Each page's root view is also its key object, so destroyItem can remove it directly.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        private var fileHelper: SDFileHelper? = null

        @SuppressLint("CheckResult")
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val imgView = inflater.inflate(R.layout.gallery_item, null)
            val photoView = imgView.findViewById<PhotoView>(R.id.imageView)
            val loadingImg = imgView.findViewById<ImageView>(R.id.loading_view)
            val subscaleImg = imgView.findViewById<SubsamplingScaleImageView>(R.id.sub_imageview)
            // Lets users zoom the subsampling view up to ten times.
            subscaleImg.setMaxScale(10f)
            photoView.setOnViewTapListener(GalleryTapListener(this@GalleryActivity))
            photoView.setOnLongClickListener(GalleryItemLongClickListener(this@GalleryActivity, position))
            subscaleImg.setOnClickListener(GalleryClickListener(this@GalleryActivity))
            subscaleImg.setOnLongClickListener(GalleryPreviewLongClickListener(this@GalleryActivity, position))
            // The loading animation keeps running for an empty URL, since no load is started to
            // hide it.
            val drawable = loadingImg.drawable as AnimationDrawable
            drawable.start()
            if (!TextUtils.isEmpty(imageUrls!![position])) {
                val imgUrl = imageUrls!![position]!!
                // A SimpleTarget without a size asks for the original size, and no transform is
                // applied, so the intrinsic sizes below are the image's own dimensions.
                val options = RequestOptions()
                options.dontAnimate()
                options.dontTransform()
                requestManager.asDrawable().load(imgUrl).apply(options)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            val h = resource.intrinsicHeight
                            val w = resource.intrinsicWidth
                            // Height divided by width; for example, 3000 by 300 gives 10.
                            val ratio = h.toFloat() / w
                            // 过高或过长的图交给可分块加载的控件显示
                            if (h >= MAX_TEXTURE_HEIGHT || ratio > MAX_ASPECT_RATIO) {
                                photoView.visibility = View.GONE
                                subscaleImg.visibility = View.VISIBLE
                                // Downloads the image to a file, because the subsampling view
                                // loads from a file path rather than a drawable.
                                requestManager.load(imgUrl).downloadOnly(object : SimpleTarget<File>() {
                                    override fun onResourceReady(fileResource: File, transition: Transition<in File>?) {
                                        // Opens the long image at the computed scale with its
                                        // center at (0,0) and no rotation.
                                        val vPoint = LongPicUtils.getInitImageScale(mContext, fileResource.absolutePath)
                                        subscaleImg!!.setImage(ImageSource.uri(fileResource.absolutePath),
                                            ImageViewState(vPoint, PointF(0f, 0f), 0))
                                    }
                                })
                            } else {
                                photoView.visibility = View.VISIBLE
                                subscaleImg.visibility = View.GONE
                                photoView.setImageDrawable(resource)
                            }
                            // Hides the loading animation in both branches; in the subsampling
                            // branch this happens before the file has finished downloading.
                            loadingImg.visibility = View.GONE
                        }
                    })
            }
            // The inflated root is added to the container and returned, which matches
            // isViewFromObject.
            container.addView(imgView)
            return imgView
        }

        init {
            requestManager = Glide.with(this@GalleryActivity)
        }
    }

    /**
     * Receives the result of a local favorites save through a Messenger. Because it holds the
     * activity weakly, a message that arrives after the activity has been collected does nothing.
     */
    class AddShoucangHandler(activity: GalleryActivity?) : Handler() {
        var activityReference: WeakReference<GalleryActivity> = WeakReference(activity)
         override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityReference.get() != null) {
                // arg1 1 means success: the state is set to favorited, the message is shown and
                // the event is posted. -1 and -99 only show the message in obj; other codes are
                // ignored.
                when (msg.arg1) {
                    1 -> {
                        activityReference.get()!!.favoriteLiveData!!.value = true
                        MyToast.show(activityReference.get(), msg.obj as String)
                        activityReference.get()!!.postRxBusRefresh()
                    }
                    -1, -99 -> MyToast.show(activityReference.get(), msg.obj as String)
                }
            }
        }

    }

    /**
     * Same pattern as AddShoucangHandler, but a success code sets the state to not favorited.
     */
    class DelShoucangHandler(activity: GalleryActivity?) : Handler() {
        var activityReference: WeakReference<GalleryActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityReference.get() != null) {
                when (msg.arg1) {
                    1 -> {
                        activityReference.get()!!.favoriteLiveData!!.value = false
                        MyToast.show(activityReference.get(), msg.obj as String)
                        activityReference.get()!!.postRxBusRefresh()
                    }
                    -1, -99 -> MyToast.show(activityReference.get(), msg.obj as String)
                }
            }
        }

    }

    /**
     * Shows the loading state, then either requests the detail, which then runs detailObserver, or
     * renders the intent data at once when fromSource is not 0.
     */
    private fun loadData() {
        tipsHelper!!.showLoading(true)
        if (fromSource == 0) {
            detailModel
                .getDetailData(newsId, classId, favoriteFlag.toString(), 0, detailObserver, serverFrom)
        } else {
            updateViews()
        }
    }

    /**
     * Handles the detail request. On success it stores the detail, parses tuji, updates the views
     * and allows reading points. On error it shows the message and the error state.
     */
    private var detailObserver: MvvmNetworkObserver<Any> = object : MvvmNetworkObserver<Any> {
        override fun onSuccess(baseResponse: Any, isEmpty: Boolean) {
            newsDetail = baseResponse as News_detail
            // A null tuji is parsed as an empty string.
            tujiList = detailModel.getTuji(newsDetail!!.tuji ?: "")
            if (newsDetail != null && mContext != null) {
                updateViews()
                // The status has to change before submitReadPoints runs, because it exits early
                // while the status is DEFAULT.
                readStatus = ReadStatus.DATA_RETURNED
                val eventId = newsId
                submitReadPoints()
            }
            tipsHelper!!.hideLoading()
        }

        override fun onError(e: ResponseThrowable) {
            MyToast.show(ComposeBaseApplication.instance, e.message)
            // Passes whether no detail has loaded yet, so an error after an earlier success can be
            // shown differently.
            tipsHelper!!.showError(newsDetail == null)
            tipsHelper!!.hideLoading()
        }
    }

    /**
     * Sets favoriteLiveData from the right source. Special builds reset it to false and then ask
     * the remote service; other builds read the local favorites store, where an isStore of 1 means
     * favorited.
     */
    private fun checkFavoriteStatus() {
        newsDetail?.let { newsDetail ->
            if (ComposeBaseApplication.isSpecialBuild) {
                // Setting false first gives toggleFavorite a value while the remote reply is still
                // pending.
                favoriteLiveData.value = false
                fetchFavoriteStatus()
            } else {
                newsDetail!!.isStore = ShoucangUtil.queryShoucangState(this@GalleryActivity,
                    newsDetail!!.ID.toString(),
                    newsDetail!!.ClassID.toString(),
                    favoriteFlag.toString(),
                    "")
                if (newsDetail!!.isStore == 1) {
                    favoriteLiveData.value = true
                } else {
                    favoriteLiveData.value = false
                }
            }
        }
    }

    fun getBigPicUrl(): String? {
        return bigPicUrl
    }

    //获取详情页面的观察者
    fun getDetailObserver(): MvvmNetworkObserver<Any> {
        return detailObserver
    }

    fun getIsBigPic(): Int {
        return isBigPic
    }
    /**
     * Both services are resolved when the activity is constructed, so they exist before onCreate
     * runs.
     */
    private val newsService = VocServiceLoader.load(INewsService::class.java)
    private val loginService = VocServiceLoader.load(ILoginService::class.java)

    /**
     * Asks the news service for this item's favorite status. A reply with stateCode 1 sets the
     * state and posts the favorites event; error messages are shown as toasts.
     */
    private fun fetchFavoriteStatus() {
        newsService.requestNewsComments(newsId, newsDetail!!.Url, newsDetail!!.title, object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onError(e: ResponseThrowable) {
                if (!TextUtils.isEmpty(e.message)) {
                    MyToast.show(e.message)
                }
            }

            override fun onSuccess(t: VocBaseResponse, isEmpty: Boolean) {
                if (t.stateCode == 1) {
                    val favBaseData: XhnFavBaseData = (t as XhnFavBaseBean).data!!
                    // A missing status or any value other than 1 counts as not favorited.
                    if (favBaseData.status == null || favBaseData.status != 1) favoriteLiveData!!.value = false else favoriteLiveData!!.value =
                        true
                    postRxBusRefresh()
                }
            }
        })
    }

    /**
     * Refreshes the favorite status after a login event, but only once the detail has loaded,
     * because the request uses its URL and title.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        if (event.isLogin && newsDetail != null) {
            fetchFavoriteStatus()
        }
    }

    // 组图说明
    var contentTexts: Array<String?>? = null

    // 图片URL
    var imageUrls: Array<String?>? = null

    // 文章标题
    var pageTitle: String? = ""

    companion object {
        const val MIN_ASPECT_RATIO = 8

        const val HEIGHT_THRESHOLD_DP = 150

        /**
         * Images at least this tall go to the subsampling view in instantiateItem.
         */
        const val MAX_TEXTURE_HEIGHT = 4096

        /**
         * Images whose height-to-width ratio is above this value also go to the subsampling view.
         */
        const val MAX_ASPECT_RATIO = 8

        const val NEWS_DETAIL_TAG = "NewsDetail"
    }
}
