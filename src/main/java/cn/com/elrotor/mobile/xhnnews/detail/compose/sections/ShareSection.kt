package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import android.app.Activity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.services.SPIInstance

/**
 * 文末分享：分享（打开分享面板）与生成海报
 */
@Composable
fun ShareSection(detail: News_detail) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterHorizontally),
    ) {
        ShareButton("分享文章") {
            SPIInstance.shareService.share(
                context as Activity,
                detail.Url,
                detail.title,
                detail.share_desc,
                detail.share_img,
                newsId = detail.ID,
                classId = detail.ClassID,
            )
        }
        ShareButton("生成海报") { RxBus.getDefault().post(SharePosterEvent(detail.ID.orEmpty())) }
    }
}

@Composable
private fun ShareButton(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 14.sp,
        color = Color(0xFF333333),
        modifier = Modifier
            .border(1.dp, Color(0xFFDDDDDD), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 7.dp),
    )
}
