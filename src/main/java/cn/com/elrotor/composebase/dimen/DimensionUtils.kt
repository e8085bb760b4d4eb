package cn.com.elrotor.composebase.dimen

/** 提供设计稿上 1 个单位在当前屏幕上的像素数（同 [dimenUnit]） */
fun provideDimension(): Float = dimenUnit
