/*
 * Compose row for one video search result: a 120×68dp cover cropped to fill, then the title 10dp
 * to its right, both centred vertically, with the whole row opening that video's detail screen on
 * tap.
 */
package cn.com.elrotor.mobile.xhnsearch.benshipin.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnsearch.benshipin.bean.BenKeRec

/** 一条视频：封面与标题，点击打开本视频详情 */
@Composable
fun BenKeRecView(item: BenKeRec) {
    // clickable comes before padding in the modifier chain, so the 15dp/8dp padding is part of the
    // tap area.
    Row(
        Modifier.fillMaxWidth().clickable {
            // The detail screen receives a JSON string, so only id and classId are copied into
            // BenVideoDetailParams and serialized with GsonUtils; title and pic are not passed on.
            val params = BenVideoDetailParams().apply {
                videoId = item.id
                classId = item.classId
            }
            SPIInstance.mediaService.startBenVideoDetailActivity(GsonUtils.toJson(params))
        }.padding(horizontal = 15.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VocAsyncImage(item.pic, Modifier.size(120.dp, 68.dp), contentScale = ContentScale.Crop)
        Text(item.title, Modifier.padding(start = 10.dp), color = Color(0xFF191F24), fontSize = 15.sp)
    }
}
