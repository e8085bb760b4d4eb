/*
 * Search icon for the action bar, the launcher for the search activity, and the color rule shared
 * by action bar icons. On click, isXiangWen becomes a type extra of 1 or 0, and the composition's
 * context is passed to openSearch. openSearch starts the activity from a class name string, so
 * this module needs no compile-time link to it.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * 搜索按钮：打开搜索页（湘问的搜索为 type 1）。useTheme 为 true 时用主题色，否则深色，
 * iconWhite 为 true 时白色；visibleState 为 false 时不显示
 */
@Composable
fun ActionBarSearch(
    useTheme: Boolean = true,
    isXiangWen: Boolean = false,
    iconWhite: MutableState<Boolean>? = null,
    visibleState: MutableState<Boolean>? = null
) {
    if (visibleState != null && !visibleState.value) return
    val context = LocalContext.current
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "搜索",
        tint = actionBarIconColor(useTheme, iconWhite),
        modifier = Modifier
            .padding(8.dp)
            .size(24.dp)
            .clickable { openSearch(context, if (isXiangWen) 1 else 0) }
    )
}

/** 搜索页（cn.com.elrotor.mobile.xhnsearch）按名字打开：它不在本模块 */
fun openSearch(context: Context, type: Int) {
    // FLAG_ACTIVITY_NEW_TASK lets callers pass the application context, as searchInput and
    // searchAction do.
    context.startActivity(
        Intent().setClassName(context, "cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2")
            .putExtra("type", type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** 标题栏图标的颜色：白色（iconWhite）、主题色（useTheme）或深色 */
@Composable
fun actionBarIconColor(useTheme: Boolean, iconWhite: MutableState<Boolean>? = null): Color =
    when {
        // Checked first, so white wins over useTheme; a null or false iconWhite falls through to
        // the theme check, and then to the fixed dark color.
        iconWhite?.value == true -> Color.White
        useTheme -> MaterialTheme.colorScheme.primary
        else -> Color(0xFF191F24)
    }
