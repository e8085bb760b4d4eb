package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** 「关注」栏横向分栏（湖南号、专题、记者）起初选中的一栏（0：湖南号） */
fun createInitialState(): MutableIntState = mutableIntStateOf(0)
