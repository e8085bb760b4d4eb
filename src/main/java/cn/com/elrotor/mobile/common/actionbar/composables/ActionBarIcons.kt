/*
 * Shared helpers for action bar entries. ActionBarIcon draws a primary-colored 24dp icon with 8dp
 * padding and calls onClick on tap, ignoring its result. provided invokes a provider and casts the
 * result to the caller's type, so a wrong type only fails where the value is used.
 * startActivityByName opens an activity from a class name string.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication

/** 标题栏上的一个图标按钮（主题色） */
@Composable
fun ActionBarIcon(icon: ImageVector, description: String, onClick: () -> Any?) {
    Icon(
        imageVector = icon,
        contentDescription = description,
        tint = actionBarIconColor(true),
        modifier = Modifier
            .padding(8.dp)
            .size(24.dp)
            .clickable { onClick() }
    )
}

/** 标题栏条目的取值函数（如 NewsPaperTitleProvider）给出的值 */
@Suppress("UNCHECKED_CAST")
fun <T> provided(provider: () -> Any?): T = provider() as T

/** 按类名打开另一模块的页面 */
fun startActivityByName(className: String) {
    // The application context is not an Activity, which is why the intent needs
    // FLAG_ACTIVITY_NEW_TASK.
    val context = ComposeBaseApplication.instance!!
    context.startActivity(Intent().setClassName(context, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
