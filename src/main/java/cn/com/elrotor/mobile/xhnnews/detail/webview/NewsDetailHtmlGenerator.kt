package cn.com.elrotor.mobile.xhnnews.detail.webview

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.views.changesize.ChangeSizeFrameLayout

/**
 * 新闻详情正文的页面骨架
 */
object NewsDetailHtmlGenerator {
    /** 页面开头（视口与正文样式，正文字号随字号设置缩放，图片按屏宽缩放），正文接在其后 */
    @JvmStatic
    fun generate(): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>" +
            "<style>body{font-size:calc(17px * " +
            ChangeSizeFrameLayout.scaleLabel(SharedPreferencesTools.getWordSize(ComposeBaseApplication.instance)) +
            ");line-height:1.8;color:#333;padding:0 16px;}img{max-width:100%;height:auto;}</style>" +
            "</head><body>"
}
