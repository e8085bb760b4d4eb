/*
 * Draws the input row for AiChatComposeModel. The text field reads and writes the model's input
 * state directly, and the send label hands the model to AiChatComposeModelCallback. Two top-level
 * functions each create new Compose state, an empty string and false.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatComposeModel

/** 对话页底部的输入栏：输入框与“发送” */
@Composable
fun AiChatBottomBar(viewModel: AiChatComposeModel) {
    Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Every keystroke writes the model's input, which send trims and clears once it accepts
        // the question.
        TextField(value = viewModel.input.value, onValueChange = { viewModel.input.value = it },
            placeholder = { Text("有问题尽管问我") }, modifier = Modifier.weight(1f))
        Text(text = "发送", fontSize = 15.sp, color = Color(0xFF1A8DF2),
            modifier = Modifier.clickable { AiChatComposeModelCallback(viewModel).invoke() }.padding(12.dp))
    }
}

/** 输入框的内容，起初为空 */
fun provideValue() = mutableStateOf("")

/** 是否正在回答，起初否 */
fun provideAltValue() = mutableStateOf(false)
