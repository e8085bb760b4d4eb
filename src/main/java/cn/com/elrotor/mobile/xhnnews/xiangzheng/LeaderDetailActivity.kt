/*
 * Shows the detail screen for one leader: a leader object is parsed from the intent as JSON and,
 * in the special build, replaced by data fetched over the network. bindLeaderData then fills the
 * name, description and photo, and builds a ViewPager of up to two pages (related news and intro).
 * The RadioGroup picks the page, and listeners keep it and the ViewPager in step. onCreate must
 * run bindRxBus, then initView, then parse the leader, and only then bind, because binding
 * dereferences the views with !!. The share button and an RxBus poster event both read the current
 * leader's share URL and title.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.tables.XZ_leader
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.views.marqueeview.Utils
import cn.com.elrotor.mobile.common.webview.utils.LongPicUtil
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtKotlinApiInterface
import cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter.LeaderDetailAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaderDetailActivity : BaseSlideBackActivity() {
    /**
     * Null until onCreate parses the intent extra; a network success replaces the whole object, so
     * every later click or event reads the newest one.
     */
    private var leader: XZ_leader? = null
    private var leader_image: ImageView? = null
    private var name_view: TextView? = null
    private var desc_view: TextView? = null
    private var rg_xz_detail: RadioGroup? = null
    private var rb_xgxw: RadioButton? = null
    private var rb_lljs: RadioButton? = null
    private lateinit var vpDetail: ViewPager
    private lateinit var adapter: LeaderDetailAdapter
    private lateinit var fragments: ArrayList<Fragment>
    /**
     * Set from the "id" extra, which may be null, and overridden by the parsed leader's id when a
     * leader was parsed.
     */
    private var leaderId: String? = ""
    /**
     * Does nothing unless leader, keyWords and absContent are all non-null. It can run twice
     * (intent data, then network data), and each run rebuilds the page list and attaches a new
     * adapter.
     */
    private fun bindLeaderData() {
        if (leader != null && leader!!.keyWords != null && leader!!.absContent != null) {
            // The share button is only ever made visible here; no code in this class hides it
            // again.
            if (leader?.ShareUrl?.isNotEmpty() == true) {
                findViewById<View>(R.id.common_right).visibility = View.VISIBLE
            }
            name_view!!.text = leader!!.keyWords
            desc_view!!.text = leader!!.absContent
            val options =
                RequestOptions().placeholder(R.mipmap.icon_defult_xz_leader_head)
                    .error(
                        R.mipmap.icon_defult_xz_leader_head
                    ).centerCrop()
            Glide.with(this).load(leader!!.picUrl).apply(options).into(leader_image!!)
            // The order of pages in this list follows the order of the visible buttons, so button
            // 0 always drives page 0.
            fragments = ArrayList()
            // The special build puts related news first; the other build puts the intro first and
            // swaps the two button labels. For example, with show_resume "1" and class_status "1"
            // in the non-special build, rb_xgxw shows the intro label and opens page 0, the intro.
            if (ComposeBaseApplication.isSpecialBuild) {
                if (TextUtils.equals(leader!!.class_status, "1")) {
                    rb_xgxw!!.visibility = View.VISIBLE
                    fragments.add(createRelatedNewsFragment())
                } else {
                    rb_xgxw!!.visibility = View.GONE
                }
                if (TextUtils.equals(leader!!.show_resume, "1")) {
                    rb_lljs!!.visibility = View.VISIBLE
                    fragments.add(createIntroFragment())
                } else {
                    rb_lljs!!.visibility = View.GONE
                }
            } else {
                rb_xgxw!!.text = resources.getString(R.string.xiangzheng_leader_lljs)
                rb_lljs!!.text = resources.getString(R.string.xiangzheng_leader_related_news)
                if (TextUtils.equals(leader!!.show_resume, "1")) {
                    rb_xgxw!!.visibility = View.VISIBLE
                    fragments.add(createIntroFragment())
                } else {
                    rb_xgxw!!.visibility = View.GONE
                }
                if (TextUtils.equals(leader!!.class_status, "1")) {
                    rb_lljs!!.visibility = View.VISIBLE
                    fragments.add(createRelatedNewsFragment())
                } else {
                    rb_lljs!!.visibility = View.GONE
                }
            }
            // When only the second button is visible, it is checked so the group state matches the
            // single page. Checking fires the checked-change listener from initView, and that
            // happens before the adapter below is attached.
            if (rb_xgxw!!.visibility != View.VISIBLE && rb_lljs!!.visibility == View.VISIBLE) {
                rg_xz_detail!!.check(R.id.rb_lljs)
            }
            // With 0 or 1 pages there is nothing to switch, so the tab group is hidden.
            rg_xz_detail!!.visibility = if (fragments.size <= 1) View.GONE else View.VISIBLE
            adapter = LeaderDetailAdapter(supportFragmentManager, fragments)
            vpDetail.adapter = adapter
        }
    }

    /**
     * Only assigns views and wires listeners, so it must run before any call to bindLeaderData,
     * which uses these views with !!.
     */
    private fun initView() {
        val common_left = findViewById<View>(R.id.common_left) as ImageButton
        val common_right = findViewById<View>(R.id.common_right) as ImageButton
        leader_image = findViewById<View>(R.id.iv_leader) as ImageView
        name_view = findViewById<View>(R.id.tv_name) as TextView
        desc_view = findViewById<View>(R.id.tv_desc) as TextView
        // The size is the x16 dimension in pixels plus the current font scale value, converted
        // with px2sp. It throws if FontSizeUtil.fontScale has no value yet.
        name_view!!.textSize =
            Utils.px2sp(
                ComposeBaseApplication.instance!!,
                ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x16) + FontSizeUtil.fontScale.value!!
            )
        desc_view!!.textSize =
            Utils.px2sp(
                ComposeBaseApplication.instance!!,
                ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x14) + FontSizeUtil.fontScale.value!!
            )
        // Lets a long description scroll inside its own TextView.
        desc_view!!.movementMethod = ScrollingMovementMethod()
        rg_xz_detail = findViewById<View>(R.id.rg_xz_detail) as RadioGroup
        rb_xgxw = findViewById<View>(R.id.rb_xgxw) as RadioButton
        rb_lljs = findViewById<View>(R.id.rb_lljs) as RadioButton
        vpDetail = findViewById<View>(R.id.vp_xz_detail) as ViewPager
        common_left.setOnClickListener {
            finish()
            SPIInstance.getStatistics().onEvent("xiangzheng_leader_back")
        }
        common_right.setImageDrawable(resources.getDrawable(R.mipmap.icon_share))
        // Reads leader when clicked, not when wired, so after a network refresh it shares the
        // refreshed URL and title. The title gets a fixed text suffix.
        common_right.setOnClickListener {
            SPIInstance.getShareService().share(
                mContext,
                leader?.ShareUrl,
                "${leader?.title}报道集",
                leader?.absContent,
                "",
                listener = null,
                activityTask = {}
            )
        }

        // Maps the two button ids to pages 0 and 1 and logs a statistics event for each choice.
        rg_xz_detail!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_xgxw -> {
                    vpDetail.setCurrentItem(0)
                    SPIInstance.getStatistics().onEvent("xiangzheng_correlation")
                }

                R.id.rb_lljs -> {
                    vpDetail.setCurrentItem(1)
                    SPIInstance.getStatistics().onEvent("xiangzheng_introduce")
                }
            }
        }
        vpDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Page 0 checks child 0 and page 1 checks child 2, so child index 1 is never
                // checked from here. Checking fires the listener above, which sets the same page
                // again.
                rg_xz_detail!!.check(rg_xz_detail!!.getChildAt(if (position == 1) 2 else position).id)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Gives the intro fragment the whole leader serialized to JSON under the "leader_info" key.
     */
    private fun createIntroFragment(): Fragment {
        val fragment: Fragment = LLJSFragment()
        val bundle = Bundle()
        bundle.putString("leader_info", GsonUtils.toJson(leader))
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Needs a non-null leader, which bindLeaderData guarantees before calling. The news list type
     * depends on the build, and the fragment itself comes from the news-list factory service.
     */
    private fun createRelatedNewsFragment(): Fragment {
        val newsListParams = NewsListParams()
        newsListParams.title = leader!!.title
        newsListParams.id = leader!!.id.toString()
        if (ComposeBaseApplication.isSpecialBuild) {
            newsListParams.type = NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.type
        } else {
            newsListParams.type = NewsListStringType.XIANGXIANG_LEADER_NEWS.type
        }
        val fragment: Fragment = SPIInstance.getNewsListFactory().getNewsListFragment(newsListParams)
        return fragment
    }

    /**
     * Handles a poster-share request. In landscape it only shows a toast and returns. Otherwise it
     * shows a wait dialog, builds the poster view on an IO thread, and fills and shares the poster
     * on the main thread.
     */
    @Subscribe
    fun handleMessageFromRxbus(event: SharePosterEvent?) {
        if (event != null) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MyToast.show("生成海报请先退出全屏")
                return
            }
            showCustomDialog(R.string.please_wait)
            Observable.create<View> { emitter ->
                emitter.onNext(
                    LongPicUtil.createPosterView(
                        this
                    )
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { view: View? ->
                    if (view == null) {
                        // A null poster view only shows the failure toast; the dialog is still
                        // dismissed below.
                        MyToast.show("海报生产失败")
                    } else {
                        // Loads the leader photo as a bitmap. The poster fields, the QR code from
                        // ShareUrl and the sharePoster call all run only after the bitmap arrives.
                        Glide.with(mContext).asBitmap().load(leader?.picUrl)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    view.findViewById<TextView>(R.id.tv_title).text = leader?.title
                                    view.findViewById<TextView>(R.id.tv_type).text = leader?.absContent
                                    view.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                                    view.findViewById<TextView>(R.id.tv_qrcode).text =
                                        "分享自@${ComposeBaseApplication.instance!!.resources.getString(R.string.application_name)}客户端"
                                    view.findViewById<ImageView>(R.id.im_qrcode)
                                        .setImageBitmap(SPIInstance.getScanService().createQrCodeBitmap(leader?.ShareUrl))
                                    SPIInstance.getShareService()
                                        .sharePoster(mContext, view, resource, leader?.ShareUrl, leader?.title)
                                }
                            })
                    }
                    // Runs right after the image load starts, so the dialog closes before
                    // onResourceReady shares the poster.
                    dismissCustomDialog()
                }, Consumer<Throwable> {
                    // An exception while building the poster view lands here, and the dialog is
                    // also closed.
                    MyToast.show("海报生产失败")
                    dismissCustomDialog()
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leader_detail)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById(R.id.activity_leader_detail_main)
        )
        bindRxBus()
        initView()
        // The "map" extra carries the leader as JSON.
        leader = GsonUtils.fromJson(intent.getStringExtra("map"), XZ_leader::class.java)
        leaderId = intent.getStringExtra("id")
        // A parsed leader's own id takes priority over the separate "id" extra.
        if (leader != null) {
            leaderId = leader!!.id
        }

        // The special build binds nothing until the detail request finishes, so the screen stays
        // unbound if it fails; each failure kind only shows a toast.
        if (ComposeBaseApplication.isSpecialBuild) {
            lifecycleScope.launch {
                val result =
                    XhnRmtApi.instance.getApi(XhnRmtKotlinApiInterface::class.java).getLeaderDetail(
                        ComposeBaseApplication.instance!!.channelId,
                        leaderId
                    )
                when (result) {
                    is NetworkResponse.Success -> {
                        // Switches to the main dispatcher before touching views in bindLeaderData.
                        lifecycleScope.launch(Dispatchers.Main) {
                            val dt = result.body.data
                            val leaderInfo = XZ_leader()
                            leaderInfo.id = dt?.id
                            leaderInfo.show_resume = dt?.showResume
                            leaderInfo.class_status = dt?.classStatus
                            leaderInfo.picUrl = dt?.picUrl
                            leaderInfo.title = dt?.title
                            leaderInfo.absContent = dt?.description
                            // keyWords is filled from the title. If the response data is null,
                            // keyWords and absContent stay null, and bindLeaderData then does
                            // nothing.
                            leaderInfo.keyWords = dt?.title
                            // keeps the id of the leader shown before the refresh
                            leaderInfo.leaderId = leader?.id
                            leaderInfo.ShareUrl = dt?.shareUrl
                            leader = leaderInfo
                            bindLeaderData()
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        MyToast.show(result.body?.toString())
                    }
                    is NetworkResponse.NetworkError -> {
                        MyToast.show(result.error?.message)
                    }
                    is NetworkResponse.UnknownError -> {
                        MyToast.show(result.error?.message)
                    }
                }
            }
        } else {
            // The other build binds straight from the intent data and makes no request.
            bindLeaderData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindRxBus in onCreate, so no further poster events reach this activity.
        unBindRxBus()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Applies the same size formula as initView each time the screen resumes, so the current
        // font scale value takes effect on return.
        name_view!!.textSize =
            Utils.px2sp(
                ComposeBaseApplication.instance!!,
                ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x16) + FontSizeUtil.fontScale.value!!
            )
        desc_view!!.textSize =
            Utils.px2sp(
                ComposeBaseApplication.instance!!,
                ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x14) + FontSizeUtil.fontScale.value!!
            )
    }
}
