package cn.com.elrotor.mobile.xhnmedia.benshipin

/**
 * Where the detail page takes the videos after the first one from.
 */
enum class BenVideoDetailLoadMode {
    PERSONAL,
    BEN_KE_HOME,
    NEWS_LIST,
    STATIC
}
