package cn.com.elrotor.mobile.xhnnews.detail.reporter

import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailReporterBean

/**
 * 文末记者卡片的数据：记者与所属文章 id
 */
class NewsDetailReporterViewModel(val mNewsBean: NewsDetailReporterBean, val mDocId: String?)
