/*
 * Hosts the follow-selection screen. A plain-view title bar with a 搜索 label sits above a
 * ComposeView that renders XinHuNanHaoHomeComposable from a view model built by
 * provideHomeContent. The list reloads every time the screen resumes.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoSelectFocusListComposableModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.JiaoYuHaoSearchActivity

/**
 * 新湖南号：选择要关注的账号（我关注的湖南号为空时从湖南号主页进来），右上「搜索」找教育号
 */
class XinHuNanHaoHomeActivity : BaseSlideBackActivity() {

    /**
     * Created lazily on first use through a factory. ViewModelProvider keeps one instance across
     * configuration changes, and provideHomeContent runs only when none exists yet.
     */
    private val model by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { provideHomeContent() } })[
            XinHuNanHaoSelectFocusListComposableModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp converted to pixels. At density 3.0 this is 48 px, applied on all four sides of
        // both labels.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(this@XinHuNanHaoHomeActivity).apply {
                gravity = Gravity.CENTER_VERTICAL
                // Width 0 with weight 1 lets the title take all the remaining width, which pushes
                // the 搜索 label to the right edge.
                addView(TextView(context).apply { text = "选择关注" ; textSize = 17f; setPadding(padding, padding, padding, padding) },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply {
                    text = "搜索"
                    textSize = 14f
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener(HomeActivityClickListener())
                })
            })
            addView(ComposeView(context).apply { setContent { XinHuNanHaoHomeComposable(model) } })
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than once in onCreate picks up follow changes made on other
        // screens. It also runs on the first resume after creation.
        model.refresh()
    }

    companion object {
        /** 标题栏的「搜索」：打开教育号搜索 */
        @JvmStatic
        fun onViewClick(view: View) {
            // Starts JiaoYuHaoSearchActivity from the clicked view's own context.
            view.context.startActivity(Intent(view.context, JiaoYuHaoSearchActivity::class.java))
        }
    }
}
