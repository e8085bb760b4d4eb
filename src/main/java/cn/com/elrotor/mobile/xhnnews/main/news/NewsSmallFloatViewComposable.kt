/*
 * Shows an activity's picture at 72dp, with its title as the content description, and a click runs
 * HuodongClickAction with the onClick lambda. The default lambda is a FloatViewMapper cast to the
 * function type without a type check. defaultHuodongClick opens the activity through
 * HuodongPopWindow and returns Unit typed as Any.
 */
package cn.com.elrotor.mobile.xhnnews.main.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.xhnnews.main.widget.HuodongPopWindow
import coil.compose.AsyncImage

/**
 * 首页的活动小浮窗：显示活动图片，点击打开活动（默认打开它的页面）
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NewsSmallFloatViewComposable(
    huodong: Huodong.HuodongBean,
    onClick: (Huodong.HuodongBean) -> Unit = FloatViewMapper() as (Huodong.HuodongBean) -> Unit
) {
    AsyncImage(
        model = huodong.pic,
        contentDescription = huodong.title,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .size(72.dp)
            .clickable { HuodongClickAction(onClick, huodong).invoke() }
    )
}

/** 打开活动页面；作为浮窗点击 lambda（FloatViewMapper）的结果返回 Unit */
fun defaultHuodongClick(huodong: Huodong.HuodongBean): Any {
    HuodongPopWindow.defaultHuodongClick(huodong)
    return Unit
}
