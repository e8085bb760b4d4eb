package cn.com.elrotor.composebase.newslist

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.dimen.adaptiveDp

/** 列表中可点的一块区域：圆角 radius（适配 dp）裁切，铺上 color 作底色 */
fun zonePreviewPlayHitSpace(radius: Int, modifier: Modifier, color: Color): Modifier =
    modifier.clip(RoundedCornerShape(radius.adaptiveDp)).background(color)
