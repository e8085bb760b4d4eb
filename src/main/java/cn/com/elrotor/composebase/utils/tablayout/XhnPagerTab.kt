package cn.com.elrotor.composebase.utils.tablayout

import androidx.compose.ui.layout.Placeable

/**
 * The placement of a pager tab row that has no tabs: nothing is placed (the layout block's
 * result is Unit).
 */
fun Placeable.PlacementScope.placeContent(): Any = Unit
