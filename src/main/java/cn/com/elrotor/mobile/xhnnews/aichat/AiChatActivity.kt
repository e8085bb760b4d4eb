/*
 * Builds the chat screen from two view models: AiChatComposeModel holds the messages and the
 * input, and AiChatHistoryPageViewModel pages through past questions. A modal drawer wraps the
 * base layout. Picking a history record appends its question and its answer as two new messages,
 * then closes the drawer. The history link refreshes the history before opening the drawer.
 * Content lists the messages above the bottom bar and shows a thinking bubble while the streamed
 * reply is still empty.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.aichat.api.AiChatHistoryBean
import cn.com.elrotor.mobile.xhnnews.aichat.history.AiChatHistoryPageViewModel
import cn.com.elrotor.mobile.xhnnews.aichat.history.AiChatHistoryViewModel
import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatComposeModel
import cn.com.elrotor.mobile.xhnnews.aichat.viewmodel.AiChatMessageViewModel
import cn.com.elrotor.mobile.xhnnews.aichat.views.AiChatBottomBar
import cn.com.elrotor.mobile.xhnnews.aichat.views.AiChatMessageMapper
import kotlinx.coroutines.launch

/**
 * AI 助手（NewsService.dispose：配置开启且已登录时进入）：输入问题，助手回答并列出相关新闻，点开看新闻；
 * 抽屉里是问过的问题（历史记录）。
 */
class AiChatActivity : BaseComposeActivity() {

    val viewModel by lazy { ViewModelProvider(this)[AiChatComposeModel::class.java] }

    val history by lazy { ViewModelProvider(this)[AiChatHistoryPageViewModel::class.java] }

    override fun getPageTitle(): String = "AI助手"

    /** 页面外包着历史记录抽屉：点“历史记录”打开，点一条把那次问答放进对话 */
    @Composable
    override fun ComposableContent() {
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // Gestures only work while the drawer is open, so it can be swiped shut but only opens
        // from the history link.
        ModalNavigationDrawer(drawerState = drawerState, gesturesEnabled = drawerState.isOpen, drawerContent = {
            ModalDrawerSheet {
                // Records are appended to the conversation rather than replacing it. A null
                // question or answer becomes an empty message, which Content does not draw.
                History { record ->
                    viewModel.messages.add(AiChatMessageViewModel(record.question.orEmpty(), true))
                    viewModel.messages.add(AiChatMessageViewModel(record.answer.orEmpty(), false))
                    scope.launch { drawerState.close() }
                }
            }
        }) {
            Box {
                // The base layout is drawn first in the Box, so the history link drawn after it
                // sits on top at the top end.
                super.ComposableContent()
                Text(text = "历史记录", fontSize = 14.sp, color = Color(0xFF1A8DF2),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .systemBarsPadding()
                        .clickable {
                            // Each tap asks for a fresh history before the drawer slides open.
                            history.refresh()
                            scope.launch { drawerState.open() }
                        }
                        .padding(12.dp))
            }
        }
    }

    @Composable
    private fun History(onPick: (AiChatHistoryBean.Record) -> Unit) {
        Text(text = "历史对话", fontSize = 17.sp, color = Color(0xFF131516), modifier = Modifier.padding(16.dp))
        // Empty and refresh error replace the list; every other state, loading included, draws
        // dataList.
        when (history.viewState.value) {
            ViewStatus.EMPTY -> Text(text = "暂无历史记录", fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.padding(16.dp))
            // Shows the server's error message when there is one, otherwise the default text;
            // tapping retries the refresh.
            ViewStatus.REFRESH_ERROR -> Text(text = history.errorMessage ?: "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                modifier = Modifier.clickable { history.refresh() }.padding(16.dp))
            else -> LazyColumn {
                items(history.dataList) { item ->
                    val record = (item as AiChatHistoryViewModel).record
                    // When the last row composes while content is showing, the next page is
                    // requested. Keying the effect on that item stops recompositions of the same
                    // row from asking again.
                    if (item === history.dataList.last() && history.viewState.value == ViewStatus.SHOW_CONTENT) {
                        LaunchedEffect(item) { history.loadNextPage() }
                    }
                    Column(modifier = Modifier.fillMaxWidth().clickable { onPick(record) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                        Text(text = record.question.orEmpty(), fontSize = 15.sp, color = Color(0xFF131516))
                        Text(text = record.time.orEmpty(), fontSize = 12.sp, color = Color(0xFF999999))
                    }
                }
            }
        }
    }

    @Composable
    override fun Content() {
        Column {
            LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // The reply added by send has empty text until its first piece arrives, so it is
                // skipped here.
                items(viewModel.messages, contentType = AiChatMessageMapper()::invoke) { message -> if (message.text.value.isNotEmpty()) MessageItem(message) }
                // A thinking bubble stands in for that empty reply. messages is never empty here,
                // because it starts with the greeting and finish removes only the reply.
                if (viewModel.answering.value && viewModel.messages.last().text.value.isEmpty()) item { Bubble("正在思考…", false) }
            }
            AiChatBottomBar(viewModel)
        }
    }

    @Composable
    private fun MessageItem(message: AiChatMessageViewModel) {
        // The reader's questions align to the end, the assistant's answers to the start.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = if (message.mine) Alignment.End else Alignment.Start) {
            Bubble(message.text.value, message.mine)
            // Related news links appear under the answer once the stream delivers them; a tap
            // opens one by its title, classId and tid.
            message.news.value.forEach { news ->
                Text(text = news.title ?: "", fontSize = 13.sp, color = Color(0xFF1A8DF2),
                    modifier = Modifier
                        .clickable { SPIInstance.newsService.openNewsByUrl(news.title, news.classId, news.tid, "") }
                        .padding(horizontal = 8.dp, vertical = 4.dp))
            }
        }
    }

    @Composable
    private fun Bubble(text: String, mine: Boolean) {
        // One bubble serves both messages and the thinking text: blue with white text for the
        // reader, light grey for the assistant.
        Text(text = text, fontSize = 15.sp, color = if (mine) Color.White else Color(0xFF131516),
            modifier = Modifier
                .padding(vertical = 6.dp)
                .background(if (mine) Color(0xFF1A8DF2) else Color(0xFFF2F3F5), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp))
    }
}
