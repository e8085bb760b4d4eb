/*
 * Draws a topic tag's centered grey "查看全部" text, which opens ZhuantiMoreActivity with the tag's
 * details when tapped. It also registers, through AutoService, a list drawer for
 * ZhuanTiShowAllComposableModel items whose content is ZhuantiCheckAllComposableLambda.RenderItem.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.clickableModifier
import cn.com.elrotor.composebase.dimen.designDp
import cn.com.elrotor.composebase.dimen.designSp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiMoreActivity
import com.google.auto.service.AutoService

/** 查看全部：打开专题栏目的全部稿件（ZhuantiMoreActivity），与专题页的“查看全部”相同 */
@Composable
fun ZhuantiCheckAllComposable(item: ZhuanTiShowAllComposableModel) {
    // Read during composition, because the click lambda runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // The padding comes after the clickable modifier, so the 10-unit padding is part of the tap
    // area.
    VocText(
        text = "查看全部",
        modifier = clickableModifier(Modifier.fillMaxWidth()) {
            // The extras are title from tagName, id from tagId, zhuanti_id inherited from
            // BaseViewModel, and from; null fields are sent as null extras.
            context.startActivity(
                Intent(context, ZhuantiMoreActivity::class.java)
                    .putExtra("title", item.tagName)
                    .putExtra("id", item.tagId)
                    .putExtra("zhuanti_id", item.zhuanti_id)
                    .putExtra("from", item.from)
            )
        }.padding(designDp(10)),
        color = Color(0xFF666666),
        fontSize = designSp(px = 13),
        textAlign = TextAlign.Center
    )
}

/** Draws ZhuanTiShowAllComposableModel items (a topic tag's 查看全部) in the news lists. */
@AutoService(INewsListComposableService::class)
class ZhuanTiShowAllItemService : INewsListComposableService<ZhuanTiShowAllComposableModel> {
    override val content: @Composable (ZhuanTiShowAllComposableModel) -> Unit = ZhuantiCheckAllComposableLambda.RenderItem
    /**
     * The key is the model's fully qualified class name.
     */
    override fun getType(): String = ZhuanTiShowAllComposableModel::class.java.name
}
