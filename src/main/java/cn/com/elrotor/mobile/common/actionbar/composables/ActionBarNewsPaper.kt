/*
 * Newspaper icon whose description comes from a NewsPaperTitleProvider and whose click runs a
 * NewsPaperProvider; newsPaper opens the newspaper activity by class name, and newsPaperTitle
 * gives the label.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.runtime.Composable

/** 读报：打开数字报 */
@Composable
fun ActionBarNewsPaper() {
    ActionBarIcon(Icons.Filled.Newspaper, provided(NewsPaperTitleProvider()), NewsPaperProvider())
}

/** 打开数字报 */
fun newsPaper(): Any? = startActivityByName("cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivity")

fun newsPaperTitle(): String = "读报"
