/*
 * Shows one department's detail page from the intent extras gov_name, gov_pic and gov_intro.
 * onCreate inflates the binding before init, and init stores the extras and then fills the title,
 * image, name text and a WebView. The intro is an HTML fragment, wrapped between htmlHeader and
 * htmlFooter to form a full page.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.databinding.ActivityGovDeptDescBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GovDeptDescActivity : BaseSlideBackActivity(), View.OnClickListener {
    lateinit var viewBinding: ActivityGovDeptDescBinding
    private var govName: String = ""
    private var govPic: String = ""
    private var govIntro: String = ""
    /**
     * Opens the HTML document placed around the intro. The viewport meta sizes the page to the
     * device width.
     */
    var htmlHeader = "<!DOCTYPE html><html><head><title>示例资讯-新闻</title><meta content=\"width=device-width, initial-scale_in=1.0, minimum-scale_in=1.0, maximum-scale_in=1.0,user-scalable=no\" name=\"viewport\" id=\"viewport\"><meta charset=\"utf-8\" /></head><body>"
    var htmlFooter = "</body></html>"

    private fun initExtras() {
        govName = intent.getStringExtra("gov_name") ?: ""
        govPic = intent.getStringExtra("gov_pic") ?: ""
        govIntro = intent.getStringExtra("gov_intro") ?: ""
        initCommonTitleBar(govName, this)
    }

    @SuppressLint("CheckResult")
    private fun loadIntro() {
        // default_pic is shown while the image loads and again if the load fails.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_pic)
            .error(R.drawable.default_pic)
        Glide.with(this)
            .load(govPic)
            .apply(options)
            .into(viewBinding.image)
        viewBinding.nameText.text = govName
        // Relative references in the intro resolve against the app's assets folder. The null
        // history URL leaves no page to go back to.
        viewBinding.webView.loadDataWithBaseURL(
            "file:///android_asset",
            htmlHeader + govIntro + htmlFooter,
            "text/html",
            "UTF-8",
            null
        )
    }

    private fun init() {
        initExtras()
        loadIntro()
    }
    override fun onClick(v: View?) {
        if (v?.id == R.id.common_left) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGovDeptDescBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            viewBinding.topBar
        )
        init()
    }

}
