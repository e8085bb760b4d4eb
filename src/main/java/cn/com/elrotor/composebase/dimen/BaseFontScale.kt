package cn.com.elrotor.composebase.dimen

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.R

/** One step of the reader's font size setting (FontSizeUtil.fontScale is a whole number of these). */
fun baseFontScale(): Float = ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x2)
