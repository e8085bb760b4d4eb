package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import android.os.Bundle
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.xhnmedia.R

/**
 * 视界个人主页：从个人中心进入时是我的视频（jumpTab 为审核状态），否则是用户 uid 的视频。
 * 标题取 title，没有时取 userName。
 */
class WitnessPersonalHomePageActivity : BaseSlideBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_witness_personal_home_page)
        val title = intent.getStringExtra("title")?.takeIf { it.isNotEmpty() } ?: intent.getStringExtra("userName") ?: ""
        initCommonTitleBar(title) { finish() }
        if (savedInstanceState == null) {
            val args = Bundle()
            if (intent.getBooleanExtra("isFromPersonalCenter", false)) {
                args.putString("status", intent.getIntExtra("jumpTab", 0).toString())
            } else {
                args.putString("uid", intent.getStringExtra("uid"))
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.witness_personal_list, WitnessPersonalListFragment().apply { arguments = args })
                .commit()
        }
    }
}
