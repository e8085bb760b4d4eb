package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import android.content.Context
import androidx.compose.ui.platform.ComposeView

/** 主页「关注」栏的页面视图：由栏目填入内容的 ComposeView */
fun createView(context: Context): ComposeView = ComposeView(context)
