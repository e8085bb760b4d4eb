@file:JvmName("DpModifiers")

package cn.com.elrotor.composebase.dimen

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Java 可调用的 Modifier.size：Compose 里取 Dp 参数的函数在 JVM 上名字带哈希（如 size-3ABfNKs），Java 调不到
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
