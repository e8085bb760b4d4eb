package cn.com.elrotor.mobile.xhnnews.detail.newsinfo

import android.content.Context
import android.widget.LinearLayout

/**
 * 新闻详情 —— 资讯信息视图（布局监听 NewsDetailInfoLayoutListener 所挂的视图）
 */
class NewsDetailInfoView(context: Context) : LinearLayout(context)
