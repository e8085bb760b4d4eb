/*
 * Shows the in-article ad as a banner. An empty string, or JSON from which getAdBanner returns
 * null, renders nothing, and the parsed banner is cached per JSON string.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import com.evnedor.wxhn.newslist.home.views.banner.BannerComposableContent

/**
 * 文中广告：广告（JSON）为空或解析不出广告时不显示；广告图以横幅显示
 */
@Composable
fun AdSection(adJson: String?, modifier: Modifier = Modifier) {
    if (adJson.isNullOrEmpty()) return
    val banner = remember(adJson) { NewsDetailModel().getAdBanner(adJson) } ?: return
    // videoType is set to "99" on the cached banner on every recomposition, before it reaches
    // BannerComposableContent.
    banner.videoType = "99"
    BannerComposableContent(banner)
}
