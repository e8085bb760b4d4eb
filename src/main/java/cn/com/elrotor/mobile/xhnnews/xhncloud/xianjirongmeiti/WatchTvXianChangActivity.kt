/*
 * Shows a fixed list of on-site live entries handed in through the "data" intent extra and makes
 * no network request of its own. initData must run before initView because the adapter is built
 * from newsList. Tapping a row in the companion handler opens its link URL in the web view
 * service, with the entry name as the page title.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityXianchangBinding
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvXianChangAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 现场直播
 */
class WatchTvXianChangActivity : BaseSlideBackActivity(), View.OnClickListener {

    private var newsList: ArrayList<News_ad> = ArrayList()
    private lateinit var adapter: WatchTvXianChangAdapter
    private lateinit var viewBinding: ActivityXianchangBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityXianchangBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true,
            false, viewBinding.contentLl);
        initData()
        initView()
    }

    private fun initData() {
        // The caller must put a serializable ArrayList of News_ad under "data"; the cast is
        // unchecked.
        newsList = intent.getSerializableExtra("data") as ArrayList<News_ad>
        initCommonTitleBar("现场直播", this)
    }

    private fun initView() {
        viewBinding.newslistRecyclerview.setHasFixedSize(true)
        viewBinding.newslistRecyclerview.layoutManager = LinearLayoutManager(mContext)
        // Rows come straight from the intent list; there is no refresh or load-more.
        adapter = WatchTvXianChangAdapter(R.layout.item_tv_live_list_layout, newsList)
        adapter.setOnItemClickListener(WatchTvItemClickListener())
        viewBinding.newslistRecyclerview.adapter = adapter
    }

    companion object {
        /** 点开一条现场直播：在网页中打开其链接 */
        @JvmStatic
        fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Reads the item from whichever adapter is passed, so it works for any
            // BaseQuickAdapter whose data holds a News_ad at that position.
            val newsAd = quickAdapter.data[position] as News_ad
            SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, newsAd.LinkUrl, newsAd.ADName)
            CommonTools.handleClickedView(view)
        }
    }

    /**
     * Back button in the title bar set up by initCommonTitleBar; other ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> {
                finish()
            }
        }
    }
}
