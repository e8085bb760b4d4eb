/*
 * Draws one complaint card in Compose and offers that drawing to the shared news-list composables
 * through a service registration. Tapping the card either warns that the item is still under
 * review or asks SPIInstance.xiangWenService to open the detail page with the card's id, type,
 * title and extraData. The card shows the title and content, each cut to two lines, a grey meta
 * line, a reply status coloured by its value, and a thin divider.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.google.auto.service.AutoService

/**
 * 一条投诉的卡片（Compose 列表用，与 ComplaintView 相同：审核中的不可查看，其余打开详情）
 */
@Composable
fun ComplaintItem(viewModel: ComplaintViewModel) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth().clickable {
            if ("0" == viewModel.auditStatus) {
                Toast.makeText(context, "您发布的内容因处于审核中，请您在审核通过后再查看", Toast.LENGTH_SHORT).show()
            } else {
                SPIInstance.xiangWenService?.openComplaintDetail(viewModel.complaintId, viewModel.complaintType, viewModel.complaintTitle, viewModel.extraData)
            }
        }.padding(15.dp, 10.dp)
    ) {
        Text(viewModel.complaintTitle ?: "", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222),
            maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(viewModel.content ?: "", fontSize = 14.sp, color = Color(0xFF666666), maxLines = 2,
            overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
        Row(Modifier.padding(top = 6.dp)) {
            // Null parts are dropped before joining with two spaces. For example, areaName null,
            // realmName "A" and time "B" give "A  B"; empty strings are kept, leaving a double
            // gap.
            Text(listOfNotNull(viewModel.areaName, viewModel.realmName, viewModel.time).joinToString("  "),
                fontSize = 12.sp, color = Color(0xFF999999))
            // Takes the leftover row width, which pushes the reply status to the right edge.
            Spacer(Modifier.weight(1f))
            // Only the exact text 已回复 is blue; any other value, including null (shown as empty),
            // is red.
            Text(viewModel.replyStatus ?: "", fontSize = 12.sp,
                color = if ("已回复" == viewModel.replyStatus) Color(0xFF1C88EE) else Color(0xFFE62129))
        }
        // Padding comes before height and background, so the 10dp gap stays clear and only the
        // 0.5dp strip is painted.
        Spacer(Modifier.fillMaxWidth().padding(top = 10.dp).height(0.5.dp).background(Color(0xFFEEEEEE)))
    }
}

/** 通用列表（CommonList）中投诉卡片的画法 */
@AutoService(INewsListComposableService::class)
class ComplaintItemComposableService : INewsListComposableService<ComplaintViewModel> {
    override val content: @Composable (ComplaintViewModel) -> Unit = { ComplaintItem(it) }

    /**
     * The type key is the full class name,
     * cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel.
     */
    override fun getType(): String = ComplaintViewModel::class.java.name
}
