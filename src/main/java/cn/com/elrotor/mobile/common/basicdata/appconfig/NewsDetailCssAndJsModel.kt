package cn.com.elrotor.mobile.common.basicdata.appconfig

/**
 * The CSS and JavaScript the app config asks to inject into news detail pages.
 */
class NewsDetailCssAndJsModel {
    var contentCss: String? = null
        private set
    var contentJs: String? = null
        private set

    fun setContent(css: String?, js: String?) {
        contentCss = css
        contentJs = js
    }
}
