/*
 * Hosts a NewspaperFragment inside a slide-back screen. onCreate inflates the binding, registers
 * with the Rx bus, sets up the immersed status bar and then shows the fragment, and onDestroy
 * unregisters from the bus. A NewsPaperBackEvent posted on the bus runs the normal back handling.
 * Activity results are forwarded to the share library.
 */
package cn.com.elrotor.mobile.xhnnews.newspaper

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.NewsPaperBackEvent
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsPaperBinding

import com.umeng.socialize.UMShareAPI

/**
 * 报纸
 */
class NewsPaperActivity : BaseSlideBackActivity(), View.OnClickListener {

    internal lateinit var binding: ActivityNewsPaperBinding

    /**
     * 显示报纸详情Fragment
     */
    private fun showNewspaperFragment() {
        val fragment: Fragment
        val bundle = Bundle()
        fragment = NewspaperFragment()
        // The fragment gets isShowBack set to true in its arguments, and replace drops any
        // fragment already in newspaper_content.
        bundle.putBoolean("isShowBack", true)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.newspaper_content, fragment).commit()
    }

    @Subscribe
    fun onNewsPaperBackEvent(event: NewsPaperBackEvent) {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding every result to UMShareAPI lets the share library complete callbacks for
        // flows it launched from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> finish()
            R.id.guide_view -> {
                // Records that the paper_help guide has been shown, then hides firstLayout.
                SharedPreferencesTools.markGuideShown(mContext, "paper_help")
                binding.firstLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsPaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration comes before the fragment is shown, so onNewsPaperBackEvent can receive bus
        // events for the activity's lifetime; onDestroy undoes it.
        bindRxBus()
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            binding.container
        )
        showNewspaperFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }
}
