/*
 * Composable renderer that passes an AiBroadcastComposableModel to AiBroadcastComposable.
 */
package com.evnedor.wxhn.newslist.home.views.aibroadcast

import androidx.compose.runtime.Composable

val aiBroadcastItemRenderer: @Composable (AiBroadcastComposableModel) -> Unit = { item ->
    AiBroadcastComposable(item)
}
