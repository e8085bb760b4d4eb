/*
 * Builds a newspaper screen with one bottom-bar tab per paper from the getNewsPaper request and a
 * content area that shows the selected paper's page. onCreate sends the request with this activity
 * as the observer. onSuccess then builds the tabs and selects the first one, and onFailure only
 * shows a toast. setSelected is the one path for switching papers: it swaps a fresh ComposeView
 * into binding.webView and resets every tab icon. The composable hands its WebView back through
 * the webView field, which sharePaper uses.
 */
package cn.com.elrotor.mobile.xhnnews.newspaper

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.NewsPaperBean
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtApiInterface
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsPaperV2Binding

class NewsPaperActivitV2 : BaseSlideBackActivity(), View.OnClickListener, MvvmNetworkObserver<NewsPaperBean> {

  lateinit var binding: ActivityNewsPaperV2Binding
  /**
   * Set by SetSelectedContent's setupWebviewRef callback once the page creates its WebView; while
   * it is null, sharePaper does nothing.
   */
  var webView: WebView? = null
  /**
   * Last paper that setSelected displayed; refresh re-selects it, and a non-http link handed off
   * to the scheme handler leaves it unchanged.
   */
  var selectedPaper:NewsPaperBean.NewsPaper? = null

  override fun onFailure(e: ResponseThrowable) {
    MyToast.show(e.message)
  }

  override fun onSuccess(bean: NewsPaperBean?, isMock: Boolean) {
    if (bean?.data != null && bean.data.list.size > 0) {
      bean.data.list.forEach {
        val wrapper = RelativeLayout(this)
        // Zero width with weight 1 splits the bar evenly, so four papers each get a quarter.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        // The tag holds the paper itself, which onClick passes to setSelected and setSelected
        // matches by identity to find this tab.
        wrapper.tag = it
        wrapper.layoutParams = params
        wrapper.isClickable = true
        wrapper.setOnClickListener(this)
        val imageView = ImageView(applicationContext)
        var params1: RelativeLayout.LayoutParams? = null
        params1 = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.x56), LinearLayout.LayoutParams.MATCH_PARENT)
        params1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        imageView.layoutParams = params1
        // indexOf returns the first equal entry, so the first paper starts with its selected icon
        // and the others with the normal one.
        CommonBindingAdapters.loadImage(imageView, if (bean.data.list.indexOf(it) == 0) it.selectedIcon else it.icon)
        imageView.requestLayout()
        wrapper.addView(imageView)
        binding.bottomBar.addView(wrapper)
        // The first paper is selected right after its wrapper is added, so setSelected can already
        // find it in the bar; tabs added later keep the icon chosen above.
        if (bean.data.list.indexOf(it) == 0){
          setSelected(it)
        } }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.common_left ->{
        finish()
      }

      R.id.iv_refresh_r ->{
        setSelected(selectedPaper)
      }

      R.id.iv_share_r ->{
        sharePaper()
      }
      R.id.btnAiBroadcast -> {
        SPIInstance.newsService.startAIBroadcastActivity(3, 0, false)
      }
      else ->{
        // Tab wrappers have no id, so their clicks arrive here with the paper in the tag;
        // setSelected ignores a tag that is not a paper.
        setSelected(v.tag)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_news_paper_v2)
    ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
      this,
      true,
      false,
      binding.root
    )
    // The !! requires the application instance to exist before this screen is created.
    XhnRmtApi.getService(XhnRmtApiInterface::class.java).getNewsPaper(ComposeBaseApplication.instance!!.channelId).subscribe(
      BaseObserver(null, this))
    binding.backButton.setOnClickListener(this)
    binding.refreshButton.setOnClickListener(this)
    binding.shareButton.setOnClickListener(this)
    binding.aiBroadcastButton.setOnClickListener(this)
  }

  fun setSelected(item: Any?) {
    if (item is NewsPaperBean.NewsPaper) {
      val target = item.url
      // Only http(s) links are shown in the page; anything else is handed to the scheme handler
      if(target==null || !(target.startsWith("http://")||target.startsWith("https://"))){
        SchemeUtil.handleScheme(item.url)
        return
      }
      // Walks every tab, so the matched one gets its selected icon and all others revert to the
      // normal icon.
      for (index in 0 until binding.bottomBar.childCount) {
        binding.bottomBar.getChildAt(index).apply {
          this as RelativeLayout
          if (item === this.tag) {
            // Clearing first keeps a single page in the container; each selection, refresh
            // included, builds a new ComposeView and so a new WebView.
            binding.webView.removeAllViews()
            binding.webView.addView(ComposeView(this@NewsPaperActivitV2).apply {
              setContent {
                SetSelectedContent(item = item, _activity = this@NewsPaperActivitV2)
              }
            }
            )
            CommonBindingAdapters.loadImage(
              this.getChildAt(0) as ImageView,
              (this.tag as NewsPaperBean.NewsPaper).selectedIcon
            )
            selectedPaper =item
          } else {
            CommonBindingAdapters.loadImage(
              this.getChildAt(0) as ImageView,
              (this.tag as NewsPaperBean.NewsPaper).icon
            )
            }
        }
      }
    }
  }

  fun sharePaper() {
      // Calls startPaperShare in the current page, so sharing works only if that page defines the
      // function.
      webView?.loadUrl("javascript:startPaperShare()")
  }

}
