package com.evnedor.wxhn.newslist.home.views.aibroadcast

import cn.com.elrotor.mobile.common.customview.BaseRouter

/** AI 播报卡片里的一条：分类名或一条播报的新闻，点击按 router 打开 */
class AiBroadcastItem(val title: String, val router: BaseRouter? = null)
