/*
 * Registers MainEditorRecommendComposable through AutoService as the news-list drawing for
 * EditorViewModel items.
 */
package com.evnedor.wxhn.newslist.home.views.maineditorrecommend

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import com.google.auto.service.AutoService

/** Draws EditorViewModel items (an editors' recommendation) in the news lists. */
@AutoService(INewsListComposableService::class)
class MainEditorRecommendItemService : INewsListComposableService<EditorViewModel> {
    override val content: @Composable (EditorViewModel) -> Unit = { item -> MainEditorRecommendComposable(item) }
    /**
     * The key is EditorViewModel's fully qualified class name, so moving or renaming that class
     * changes the key.
     */
    override fun getType(): String = EditorViewModel::class.java.name
}
