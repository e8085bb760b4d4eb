/*
 * Base activity that hands its whole window to Compose: onCreate composes the skin hook first and
 * then the subclass's ComposableContent. SplashContent passes the task layer on to
 * splashViewModel.
 */
package cn.com.elrotor.composebase.splashactivity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

/**
 * 启动页基类：内容由 Compose 绘制，启动任务与主页面都显示在这一个 Activity 中
 */
abstract class BaseSplashActivity(contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {
    var splashViewModel: SplashViewModel? = null

    @Composable
    abstract fun ComposableContent()

    /**
     * 页面换肤（如灰色主题）
     */
    @Composable
    open fun splashActivityDecorViewChangeSkin() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            splashActivityDecorViewChangeSkin()
            ComposableContent()
        }
    }

    /**
     * 启动任务层，盖在主页面之上，任务全部结束后不再显示
     */
    @Composable
    fun SplashContent() {
        // While splashViewModel is null this draws no task layer, so subclasses assign it before
        // this is composed.
        splashViewModel?.TaskContent()
    }
}
