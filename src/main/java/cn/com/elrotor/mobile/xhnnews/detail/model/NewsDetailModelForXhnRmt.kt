/*
 * Converts an integrated-media package into News_detail through NewsDetailModel.toNewsDetail. The
 * package's data ID is passed as the ID, or an empty string when it is null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.model

import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage

/**
 * 融媒稿件详情转为 News_detail（与云端详情同一结构）
 */
object NewsDetailModelForXhnRmt {
    fun convertToNewsDetail(pkg: NewsDetailPackage): News_detail =
        NewsDetailModel().toNewsDetail(pkg, pkg.data.ID ?: "")
}
