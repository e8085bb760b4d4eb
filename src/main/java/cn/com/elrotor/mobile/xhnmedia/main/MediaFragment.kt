/*
 * Hosts the media tab area. It builds an action bar, creates one page per entry in the app
 * config's short-video nav list, and binds those pages to a ViewPager. The tabs come from a
 * DslTabLayout in the special build and from a MySmartTabLayout otherwise. onViewCreated calls
 * initActionBar, then initPages, then setupViewPager: setupViewPager needs the tab layout that
 * initActionBar found and the pages that initPages built. Page changes recolor the tabs and action
 * bar icons and post RxBus events. The fragment also listens on the bus for page-jump events and
 * passes its visibility on to the current child page.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.actionbar.ActionBarParams
import cn.com.elrotor.mobile.common.actionbar.tablayout.ThemeManager
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.rxbusevent.PauseHomePlayVideoEvent
import cn.com.elrotor.mobile.common.rxbusevent.VideoDarkItemSelectedEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.xhnmedia.XhnmediaRouter
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.common.webview.VocWebViewFragment
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentMediaBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin.BenVideoLiveHomeFragmentV2
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class MediaFragment : BaseMvpFragment<BasePresenterInterface<*>>() {

  /**
   * Filled by initPages, and onJumpToPageIndex also uses its size to limit the requested index.
   */
  internal lateinit var pages: FragmentPagerItems
  /**
   * Stays null when pages is empty, so onHiddenChanged and setUserVisibleHint pass nothing on.
   */
  private var pagerAdapter: MediaPagerAdapter? = null
  private lateinit var mNewsActionBar: ActionBar
  lateinit var mBinding: FragmentMediaBinding
  /**
   * initActionBar sets only one of these fields: tabLayout for the special build, smartTabLayout
   * for the others.
   */
  internal var smartTabLayout: MySmartTabLayout? = null
  private var tabLayout: DslTabLayout? = null

  private fun setupViewPager() {
    // With no pages, no adapter, listener or tab binding is set up, and the router's tab number is
    // not applied.
    if (!pages.isEmpty()) {
      pagerAdapter = MediaPagerAdapter(childFragmentManager, pages)
      // Keeps up to three pages on each side of the current one alive, so swiping between nearby
      // tabs does not recreate their fragments.
      mBinding.mViewPager.offscreenPageLimit = 3
      mBinding.mViewPager.adapter = pagerAdapter

      mBinding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener { //切换Fragment的时候调用
        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // A monitor event is sent only for positions 0 and 2. Other positions send nothing.
        override fun onPageSelected(position: Int) {
          when (position) {
            0 -> {
              SPIInstance.monitorService().onEvent("video")
            }
            2 ->{
              SPIInstance.monitorService().onEvent("audio")
            }
          }
        }

        override fun onPageScrollStateChanged(state: Int) {
          // State 0 is ViewPager.SCROLL_STATE_IDLE, so the restyle runs once after each swipe
          // settles, not on every scroll frame.
          if (state == 0) {
            // Page 1 gets the white tab colors, white icons and a true dark event. Any other page
            // gets the dark tab colors, a false event and a request to pause home video playback.
            if (mBinding.mViewPager.currentItem == 1) { //添加判断相对应界面的Fragment执行对应的操作
              tabLayout?.tabLayoutConfig?.tabSelectColor = Color.parseColor("#ffffff")
              tabLayout?.tabLayoutConfig?.tabDeselectColor = Color.parseColor("#ffffff")
              mNewsActionBar.setSearchIconWhite(true)
              mNewsActionBar.setAvatarIconWhite(true)
              RxBus.getDefault().post(VideoDarkItemSelectedEvent(true))
            } else {
              tabLayout?.tabLayoutConfig?.tabSelectColor = Color.parseColor("#191F24")
              tabLayout?.tabLayoutConfig?.tabDeselectColor = Color.parseColor("#505154")
              mNewsActionBar.setSearchIconWhite(false)
              mNewsActionBar.setAvatarIconWhite(false)
              RxBus.getDefault().post(VideoDarkItemSelectedEvent(false))
              RxBus.getDefault().post(PauseHomePlayVideoEvent(0))
            }
          }
        }
      })

      if (ComposeBaseApplication.isSpecialBuild) {
        //定制版使用DslTabLayout
        setupTabLayout()
      } else {
        //非定制版使用SmartTabLayout
        smartTabLayout?.setViewPager(mBinding.mViewPager)
      }

      // Opens on the router's stored tab. In the special build, the delayed call that
      // setupTabLayout posts runs after this line and moves the pager to page 1.
      mBinding.mViewPager.currentItem = XhnmediaRouter.tabNo
      if (!ComposeBaseApplication.isSpecialBuild) {
        // The theme manager applies only to the SmartTabLayout path.
        ThemeManager.getInstance().setTabLayoutTheme(this, smartTabLayout, pagerAdapter, mBinding.mViewPager, true)
      }
    }
  }

  private fun setupTabLayout() {
    if (tabLayout != null) {
      // One TextView tab is added per page, in page order, so tab i matches pager position i.
      for (page in pages) {
        val tabTextView = View.inflate(
            requireContext(), R.layout.item_media_tablayout_view,
            null
        ) as TextView
        tabTextView.text = page.title
        tabLayout?.addView(tabTextView)
      }
      // Binds the DslTabLayout to mViewPager through the library's ViewPager1 delegate.
      ViewPager1Delegate.install(mBinding.mViewPager, tabLayout!!)
    }
    // 定制版显示第二个页面
    Handler(Looper.getMainLooper()).postDelayed({ mBinding.mViewPager.setCurrentItem(1) }, 1)
  }

  //初始化toolbar
  fun initActionBar() {
    val params = ActionBarParams()
    // The bar configuration comes from a different string array for each build.
    if (ComposeBaseApplication.isSpecialBuild) {
      params.configArrayRes = R.array.action_bar_config_for_media_tabs
    } else {
      params.configArrayRes = R.array.action_bar_config_for_media_tabs_xhncloud
    }
    params.title.setValue("")
    // The background drawable is set only when this resource flag is true. Otherwise backgroundRes
    // is left as it is.
    if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
      params.backgroundRes = R.drawable.other_topbar_bg
    }
    params.isCloudStyle = !ComposeBaseApplication.isSpecialBuild
    mNewsActionBar = ActionBar(context, params)
    if (ComposeBaseApplication.isSpecialBuild) {
      // The special build puts the bar in actionBarContainer and starts with white icons and a
      // true dark event. This matches page 1, which setupTabLayout selects.
      mBinding.actionBarContainer.addView(mNewsActionBar)
      tabLayout = mNewsActionBar.findViewById<View>(R.id.mSmartTabLayoutCloud) as DslTabLayout
      mNewsActionBar.setSearchIconWhite(true)
      mNewsActionBar.setAvatarIconWhite(true)
      RxBus.getDefault().post(VideoDarkItemSelectedEvent(true))
    } else {
      // Other builds insert the bar as the first child of contentLayout.
      mBinding.contentLayout.addView(mNewsActionBar, 0)
      // Both branches look up R.id.mSmartTabLayoutCloud but cast it to different classes, so the
      // layout chosen through configArrayRes must provide the matching type.
      smartTabLayout = mNewsActionBar.findViewById<View>(R.id.mSmartTabLayoutCloud) as MySmartTabLayout

      smartTabLayout!!.setCustomTabView(R.layout.media_tab_layout_cloud,R.id.custom_tab_title)
      // Title-style switching is turned off when isBenShiPin is true.
      smartTabLayout!!.setChangeTitleStyleEnable(!ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin))
    }
  }

  fun initPages() {
    pages = FragmentPagerItems(requireContext())
    // A null list leaves pages empty, so setupViewPager sets nothing up.
    val navBeanList = AppConfigInstance.instance.getShortVideoNavList()
    if(navBeanList!=null){
      for (bean in navBeanList) {
        // Type "1" becomes a WitnessHomeFragment that receives this fragment's own arguments.
        if ("1".equals(bean.type)) {
          pages.add(
              FragmentPagerItem.of(
                  bean.title, 1f, WitnessHomeFragment::class.java, arguments))
          continue
        }
        if ("2".equals(bean.type)) {
          // Type "2" gets the video-live home page only when isBenShiPin is true. Otherwise it
          // falls through to the web page below.
          if(ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)){
            val params = NewsListParams()
            params.title = bean.title
            val bundle = Bundle()
            // The params are passed as JSON under the key "NewsListFragmentParams", and only title
            // is set on them.
            bundle.putString("NewsListFragmentParams", GsonUtils.toJson(params))
            bundle.putString("url","1111")
            pages.add(FragmentPagerItem.of(
                bean.title, 1f, BenVideoLiveHomeFragmentV2::class.java, bundle))
            continue
          }
        }
        // This is the page used for every other type, and for type "2" when isBenShiPin is false.
        // For example, types ["1","2","5"] with isBenShiPin false give Witness, web, web.
        val bundle = Bundle()
        bundle.putString("url", bean.url)
        pages.add(
            FragmentPagerItem.of(
                bean.title, 1f, VocWebViewFragment::class.java,
                bundle))
      }
    }

  }

  @Subscribe
  fun onJumpToPageIndex(event: JumpToNavigationItemPageIndexEvent) {
    // Only events for navigation item "3" are handled. An index outside 0 to pages.size-1 is
    // ignored: with 3 pages, index 3 does nothing.
    if (event.navigationItem == "3") {
      val currentItem = pages.size
      if (event.pageIndex >= 0 && event.pageIndex < currentItem) {
        mBinding.mViewPager.currentItem = event.pageIndex
      }
    }
  }

  override fun isUserDataBinding(): Boolean {
    return true
  }

  /**
   * Returns 0 because the view is inflated in getDataBindingView.
   */
  override fun setContentView(): Int {
    return 0
  }

  override fun getDataBindingView(container: ViewGroup?): View? {
    // Inflated without attaching to container, since the view is returned as this fragment's root.
    mBinding = DataBindingUtil.inflate<FragmentMediaBinding>(
        requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.fragment_media, container, false)
    return mBinding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Matches the register call in onViewCreated.
    RxBus.getDefault().unregister(this)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Passes the new visibility on only to the page currently shown in the pager.
    if (pagerAdapter != null) {
      if (pagerAdapter!!.getFragment(mBinding.mViewPager, mBinding.mViewPager.currentItem) != null) {
        pagerAdapter!!.getFragment(mBinding.mViewPager, mBinding.mViewPager.currentItem).userVisibleHint = !hidden
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    //初始化页面
    initActionBar()
    initPages()
    setupViewPager()
    // Registered only after pages exists, because onJumpToPageIndex reads pages.
    RxBus.getDefault().register(this)
  }

  override fun init() {
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------$this---------$isVisibleToUser")
    super.setUserVisibleHint(isVisibleToUser)
    // Becoming invisible also asks the home video to pause.
    if (!isVisibleToUser) {
      RxBus.getDefault().post(PauseHomePlayVideoEvent(0))
    }
    // Before setupViewPager creates the adapter nothing is passed on. After that, the current page
    // receives the same hint.
    if (pagerAdapter != null) {
      if (pagerAdapter!!.getFragment(mBinding.mViewPager, mBinding.mViewPager.currentItem) != null) {
        pagerAdapter!!.getFragment(mBinding.mViewPager, mBinding.mViewPager.currentItem).userVisibleHint = isVisibleToUser
      }
    }
  }
}
