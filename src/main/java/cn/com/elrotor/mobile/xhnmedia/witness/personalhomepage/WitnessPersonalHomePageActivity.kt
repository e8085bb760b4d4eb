/*
 * Shows a user's witness videos in a WitnessPersonalListFragment below a title bar and a head with
 * name and avatar. onCreate fills the head from intent extras, binds the bus and adds the list
 * fragment once. The list then reports through WitnessPersonalTotalEvent, and the name and avatar
 * in that event overwrite the head.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalTotalEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.R

/**
 * 视界个人主页：从个人中心进入时是我的视频（jumpTab 为审核状态），否则是用户 uid 的视频。
 * 标题取 title，没有时取 userName。头部是作者的头像（userHead）与名字，列表每次加载后以 WitnessPersonalTotalEvent 更新。
 */
class WitnessPersonalHomePageActivity : BaseSlideBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_witness_personal_home_page)
        // An empty or missing title falls back to userName, then to an empty string: title "" with
        // userName "abc" shows "abc".
        val title = intent.getStringExtra("title")?.takeIf { it.isNotEmpty() } ?: intent.getStringExtra("userName") ?: ""
        initCommonTitleBar(title) { finish() }
        showHead(intent.getStringExtra("userName"), intent.getStringExtra("userHead"))
        bindRxBus()
        // Only a fresh start adds the fragment; after recreation the restored fragment stays, so
        // the list is not added twice.
        if (savedInstanceState == null) {
            val args = Bundle()
            if (intent.getBooleanExtra("isFromPersonalCenter", false)) {
                // jumpTab is passed on as a string status, e.g. 2 becomes "2"; a missing extra
                // gives "0".
                args.putString("status", intent.getIntExtra("jumpTab", 0).toString())
            } else {
                args.putString("uid", intent.getStringExtra("uid"))
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.witness_personal_list, WitnessPersonalListFragment().apply { arguments = args })
                .commit()
        }
    }

    @Subscribe
    fun onPersonalTotal(event: WitnessPersonalTotalEvent) {
        showHead(event.name, event.avatar)
    }

    private fun showHead(name: String?, avatar: String?) {
        // A null value leaves the current text or image unchanged, so an event without an avatar
        // keeps the one already shown.
        name?.let { findViewById<TextView>(R.id.witness_personal_name).text = it }
        avatar?.let { CommonTools.loadImage(this, it, findViewById<ImageView>(R.id.witness_personal_head), R.mipmap.ic_user_head, R.mipmap.ic_user_head) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the bus subscription bound in onCreate, so events stop reaching a destroyed
        // activity.
        unBindRxBus()
    }
}
