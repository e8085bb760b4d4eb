/*
 * Draws the reporter card at the end of an article from a NewsDetailReporterViewModel. It shows a
 * round, cropped avatar, the reporter's name after a fixed prefix, an optional description, and a
 * tappable ask link. The link passes the article id and the reporter id to the news service's
 * reporter submit page, and a null id is sent as an empty string.
 */
package cn.com.elrotor.mobile.xhnnews.detail.reporter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage

/**
 * 文末记者卡片：头像、“记者 姓名”与简介，“向TA提问”就本文向该记者提问
 */
@Composable
fun NewsReporterComposable(viewModel: NewsDetailReporterViewModel) {
    val reporter = viewModel.mNewsBean
    // Padding is applied both before and after the background. The grey box therefore sits 16dp
    // inside the row's edges, and its content sits another 12dp inside the box.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp).background(Color(0xFFF7F7F7)).padding(12.dp)) {
        VocAsyncImage(
            data = reporter.avatar,
            modifier = Modifier.size(44.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column whatever width is left after the avatar, the spacer and
        // the ask link.
        Column(Modifier.weight(1f)) {
            Text(text = "记者 ${reporter.name ?: ""}", fontSize = 15.sp, color = Color(0xFF222222))
            reporter.desc?.let { Text(text = it, fontSize = 12.sp, color = Color(0xFF999999)) }
        }
        Text(text = "向TA提问", fontSize = 14.sp, color = Color(0xFFB07846),
            modifier = Modifier.clickable { SPIInstance.newsService.startReporterSubmitPage(viewModel.mDocId ?: "", reporter.id ?: "") }
                .padding(8.dp))
    }
}
