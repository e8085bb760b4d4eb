package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * 显示图片的 View，imageWidth、imageHeight 为图片的像素尺寸
 */
class NetworkImageView(
    context: Context,
    val imageWidth: Int,
    val imageHeight: Int
) : AppCompatImageView(context)
