/*
 * Registered through AutoService as the IZhengWuService implementation, so other modules reach
 * government pages through the interface. openColumn starts the complaint list screen from the
 * application context, with the column id and title as extras. openDetail hands the id to the news
 * service.
 */
package cn.com.elrotor.mobile.zhengwu

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.services.IZhengWuService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.TouSuBaoLiaoActivity
import com.google.auto.service.AutoService

@AutoService(IZhengWuService::class)
class ZhengWuServiceImpl : IZhengWuService {
    /** 政务栏目：投诉报料列表，停在 id 为 columnId 的类型上 */
    override fun openColumn(columnId: String?, title: String?) {
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
        val intent = Intent(ComposeBaseApplication.instance, TouSuBaoLiaoActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("classid", columnId)
        intent.putExtra("title", title)
        // Needs ComposeBaseApplication.instance to be set; the !! throws if it is null.
        ComposeBaseApplication.instance!!.startActivity(intent)
    }

    /** 政务新闻：新闻详情页 */
    override fun openDetail(id: String?) {
        SPIInstance.newsService.openNewsPage(id)
    }
}
