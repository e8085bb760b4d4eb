/*
 * Maps the detail ui state to a ViewStatus written into the shared state. The checks run in order,
 * so loading outranks an error, an error outranks loaded content, and a state with none of them
 * falls back to LOADING.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import kotlinx.coroutines.CoroutineScope

/**
 * 处理 ViewStatus 副作用
 */
internal class ViewStatusEffect(
    private val viewStatus: MutableState<ViewStatus>,
    private val viewState: State<NewsDetailUiState>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewStatus.value = when {
            viewState.value.isLoading -> ViewStatus.LOADING
            viewState.value.error != null -> ViewStatus.REFRESH_ERROR
            viewState.value.newsDetail != null -> ViewStatus.SHOW_CONTENT
            else -> ViewStatus.LOADING
        }
    }
}
