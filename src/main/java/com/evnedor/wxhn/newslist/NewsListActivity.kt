/*
 * Hosts one news-list fragment under a title bar with a back button and an optional share button.
 * onCreate sets the layout and the status bar, then init reads the column parameters from the
 * Intent, sets the title, shows the share button only when a share_url extra is present, and adds
 * the fragment returned by the news-list service. onClick finishes on back and shares shareUrl
 * with the column title.
 */
package com.evnedor.wxhn.newslist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.services.SPIInstance

/**
 * 栏目新闻列表页
 */
class NewsListActivity : BaseSlideBackActivity(), View.OnClickListener {

    var leftButton: ImageButton? = null
    var centerTitleView: VocTextView? = null
    var rightButton: ImageButton? = null
    /**
     * Set only when params are built from separate extras; onClick uses it as the share title when
     * params.title is empty.
     */
    var pageTitle : String?=""
    private var newsId : String? = ""
    private var shareUrl : String? = ""
    var params : NewsListParams = NewsListParams() //栏目参数
    private fun init() {
        leftButton = findViewById<View>(R.id.common_left) as ImageButton
        centerTitleView = findViewById<View>(R.id.common_center) as VocTextView
        leftButton!!.setOnClickListener(this)
        rightButton = findViewById<View>(R.id.common_right) as ImageButton
        // Prefers a complete NewsListParams JSON under NewsListFragmentParams; otherwise builds
        // params from the title, id and what extras, with what defaulting to 0. This line throws
        // if the Intent has no extras.
        params = if(intent.extras!!.containsKey("NewsListFragmentParams")){
            GsonUtils.fromJson(intent.getStringExtra("NewsListFragmentParams"),NewsListParams::class.java)!!
        } else{
            pageTitle = intent.getStringExtra("title")
            newsId = intent.getStringExtra("id")
            val newsListParams = NewsListParams()
            newsListParams.title = pageTitle
            newsListParams.what = intent.getIntExtra("what",0)
            newsListParams.id = newsId
            newsListParams
        }
        shareUrl = intent.getStringExtra("share_url")

        if (!TextUtils.isEmpty(params.title)) {
            centerTitleView!!.text = params.title
        }
        // Without share_url, the right button keeps its layout visibility and gets no click
        // listener.
        if (!TextUtils.isEmpty(shareUrl)) {
            rightButton!!.setImageResource(R.mipmap.icon_share)
            rightButton!!.setOnClickListener(this)
            rightButton!!.visibility = View.VISIBLE
        }
        // The fragment is created every time but added only when the container is empty, so a
        // fragment restored after recreation is kept and not duplicated.
        val fragment = SPIInstance.newsListService.getNewsListFragment(params)
        if (supportFragmentManager.findFragmentById(R.id.news_list_fragment_id) == null) {
            supportFragmentManager.beginTransaction().add(R.id.news_list_fragment_id, fragment).commit()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_left -> finish()
            R.id.common_right-> {

                // Uses params.title, and falls back to the title extra when that is null or empty.
                SPIInstance.shareService.share(this, shareUrl,
                    if(params.title.isNullOrEmpty()) pageTitle else params.title)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_list_activity)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_contentview))
        init()
    }
}
