package cn.com.elrotor.mobile.xhnnews.detail.webview

/**
 * 新闻详情正文的页面骨架
 */
object NewsDetailHtmlGenerator {
    /** 页面开头（视口与正文样式，图片按屏宽缩放），正文接在其后 */
    @JvmStatic
    fun generate(): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>" +
            "<style>body{font-size:17px;line-height:1.8;color:#333;padding:0 16px;}img{max-width:100%;height:auto;}</style>" +
            "</head><body>"
}
