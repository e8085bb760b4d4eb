/*
 * onCreate runs the overridable hooks in a fixed order and then hands the window to
 * ComposableContent. Subclasses fill Content under the default title bar, or override
 * ComposableContent to replace the whole layout. getPageTitle supplies the title bar's text.
 */
package cn.com.elrotor.composebase.mvvm.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compose 页面基类：onCreate 中依次调用各个可覆写的步骤，最后用 ComposableContent 设置内容。
 * 默认内容为标题栏（ActionBar）加页面主体（Content）。
 */
abstract class BaseComposeActivity : AppCompatActivity() {

    /**
     * 默认标题栏显示的标题
     */
    open fun getPageTitle(): String = ""

    /**
     * 设置系统栏的边到边样式（默认边到边，内容自行避开系统栏）
     */
    open fun configureEdgeToEdge() {
        // Content is drawn behind the system bars. The default layout keeps clear of them through
        // systemBarsPadding, so an override of ComposableContent without that padding lies under
        // the bars.
        enableEdgeToEdge()
    }

    /**
     * 窗口设置（如软键盘模式）
     */
    open fun setupWindow() {
    }

    /**
     * 检查启动参数，不合法时由子类 finish
     */
    open fun validateIntentParams() {
    }

    /**
     * 初始化数据（如 ViewModel）
     */
    open fun initData() {
    }

    /**
     * 注册返回键处理
     */
    open fun setupBackPress() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureEdgeToEdge()
        setupWindow()
        // Calling finish here does not end onCreate: initData, setupBackPress and setContent still
        // run afterwards.
        validateIntentParams()
        initData()
        setupBackPress()
        setContent {
            ComposableContent()
        }
    }

    /**
     * 整个页面；默认在系统栏之内依次放标题栏和主体
     */
    @Composable
    open fun ComposableContent() {
        // background comes before systemBarsPadding, so the white fills the area behind the system
        // bars while the title bar and body stay inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding()
        ) {
            ActionBar()
            Content()
        }
    }

    /**
     * 默认标题栏：返回按钮与居中的标题
     */
    @Composable
    open fun ActionBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // The tap goes through onBackPressedDispatcher, so callbacks registered in
            // setupBackPress handle this button as well as system back.
            IconButton(
                onClick = { onBackPressedDispatcher.onBackPressed() },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back_btn")
            }
            // Box children overlap, so the title centres on the full 44 dp width regardless of the
            // back button beside it.
            Text(
                text = getPageTitle(),
                modifier = Modifier.align(Alignment.Center),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                color = Color.Black
            )
        }
    }

    /**
     * 页面主体
     */
    @Composable
    open fun Content() {
    }
}
