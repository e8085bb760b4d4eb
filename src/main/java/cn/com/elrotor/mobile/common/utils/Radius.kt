package cn.com.elrotor.mobile.common.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** modifier with its corners rounded by radius dp. */
fun radius(radius: Int, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
