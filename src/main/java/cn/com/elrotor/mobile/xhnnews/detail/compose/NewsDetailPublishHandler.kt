/*
 * Calls the view model's onPublished only for publish events whose isPublished flag is true. All
 * other publish events do nothing.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent

/**
 * 发布事件处理，只负责路由到 ViewModel。
 */
class NewsDetailPublishHandler(
    private val viewModel: NewsDetailComposeViewModel
) : (PublishEvent) -> Unit {
    override fun invoke(event: PublishEvent) {
        if (event.isPublished) {
            viewModel.onPublished()
        }
    }
}
