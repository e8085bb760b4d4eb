package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import com.google.gson.reflect.TypeToken

/**
 * 相关推荐：标题列表，点击打开该新闻的详情
 */
@Composable
fun RelatedNewsSection(title: String, relatedNewsJson: String?, detail: News_detail) {
    val context = LocalContext.current
    val items = remember(relatedNewsJson) {
        GsonUtils.fromJson<List<NewsListBean.NewsItemRelated>>(
            relatedNewsJson,
            object : TypeToken<List<NewsListBean.NewsItemRelated>>() {}.type
        ).orEmpty().filter { it.iD != detail.ID }
    }
    if (items.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = title,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        )
        items.forEach { item ->
            Text(
                text = item.title.orEmpty(),
                fontSize = 16.sp,
                color = Color(0xFF222222),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        context.startActivity(
                            NewsDetailComposeActivity.createIntent(
                                context,
                                NewsDetailComposeActivity.LaunchParams(
                                    newsId = item.iD.orEmpty(),
                                    classId = item.classId.orEmpty(),
                                    title = item.title.orEmpty(),
                                    isAtlas = item.isAtlas,
                                )
                            )
                        )
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}
