/*
 * Keeps channel subscription state in the Dingyue_list_xhn table through ORMLite DAOs. loadColumns
 * merges the server's list into the table. getSubscribedColumns and getColumnsByCategory read the
 * table for the bar and the subscription page. updateSubscription, saveSubscribedColumns and
 * onDingyuePageClosed write the user's changes. Display order rests on the orders field, and
 * pinned channels come first in the subscribed list.
 */
package cn.com.elrotor.mobile.xhnnews.main.news

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.main.api.ColumnApiInterface
import com.j256.ormlite.dao.RuntimeExceptionDao

/**
 * 频道订阅：频道表（Dingyue_list_xhn）里的订阅状态与排序，以及从服务端更新频道
 */
object NewsSubscribeModel {
    @JvmField
    val instance: NewsSubscribeModel = this

    private fun dao(): RuntimeExceptionDao<Dingyue_list_xhn, String> =
        NewsDBHelper.getInstance(ComposeBaseApplication.instance).getRuntimeExceptionDao(Dingyue_list_xhn::class.java)

    /** 已订阅的频道：置顶的在前，其余按用户排好的顺序 */
    fun getSubscribedColumns(): MutableList<Dingyue_list_xhn> =
        dao().queryForEq("isSubscribed", 1)
            .sortedWith(compareByDescending<Dingyue_list_xhn> { it.pinned }.thenBy { it.orders })
            .toMutableList()

    /** 一个分类下未订阅的频道（订阅页“我的频道”以外的格子） */
    fun getColumnsByCategory(category: String?): MutableList<Dingyue_list_xhn> =
        dao().queryForEq("categoryName", category).filter { it.isSubscribed == 0 }.sortedBy { it.orders }.toMutableList()

    /**
     * 改变一个频道的订阅状态（调用方已改好 isSubscribed）。返回 -1：必须订阅的频道不能取消；
     * 1：已保存；0：没有保存。
     */
    fun updateSubscription(column: Dingyue_list_base, notify: Boolean): Int {
        if (column.isMust == 1 && column.isSubscribed == 0) {
            return -1
        }
        if (column.isSubscribed == 1) {
            // A newly subscribed channel goes after the current ones: if the largest orders is 7
            // it gets 8, and with none it gets 1. The query reads the table before this column is
            // saved.
            column.orders = (getSubscribedColumns().maxOfOrNull { it.orders } ?: 0) + 1
        }
        val dao = NewsDBHelper.getInstance(ComposeBaseApplication.instance)
            .getRuntimeExceptionDao<RuntimeExceptionDao<Dingyue_list_base, String>, Dingyue_list_base>(column.javaClass)
        // update changes no row when the id is not already stored, and the method then returns 0.
        val saved = if (dao.update(column) > 0) 1 else 0
        if (saved == 1 && notify) {
            RxBus.getDefault().post(DingyueChangeEvent(0))
        }
        return saved
    }

    fun addSubscription(column: Dingyue_list_xhn, notify: Boolean) {
        column.isSubscribed = 1
        updateSubscription(column, notify)
    }

    /**
     * 保存订阅页编辑的结果：before 中不在 after 里的频道取消订阅，after 按顺序保存。
     */
    @JvmStatic
    fun saveSubscribedColumns(before: List<Dingyue_list_xhn>, after: List<Dingyue_list_xhn>) {
        val dao = dao()
        // Channels are matched by id, so the objects in before and after need not be the same
        // instances.
        val kept = after.map { it.id }.toSet()
        before.filter { it.id !in kept }.forEach {
            it.isSubscribed = 0
            dao.update(it)
        }
        after.forEachIndexed { index, column ->
            column.isSubscribed = 1
            // orders is rewritten from the list index, so the saved channels are numbered 0, 1, 2
            // and on in display order.
            column.orders = index
            dao.update(column)
        }
    }

    /** 订阅页关闭后，新频道不再标“新” */
    @JvmStatic
    fun onDingyuePageClosed() {
        val dao = dao()
        dao.queryForEq("isNew", 1).forEach {
            it.isNew = 0
            dao.update(it)
        }
    }

    /**
     * 从服务端取频道列表写入频道表。已有频道保留用户的订阅状态、置顶与排序；新频道按服务端给的
     * 订阅状态加入，并标为新频道（首次加载时除外）。返回是否成功。
     */
    suspend fun loadColumns(): Boolean {
        val response = XhnRmtApi.getService(ColumnApiInterface::class.java)
            .getColumnList(ComposeBaseApplication.instance?.channelId)
        if (response !is NetworkResponse.Success || response.body.stateCode != 1) {
            return false
        }
        val data = response.body.data ?: return false
        val dao = dao()
        // The table is counted before any write, so when it starts empty no incoming channel is
        // marked new.
        val firstLoad = dao.countOf() == 0L
        data.columns.orEmpty().forEachIndexed { index, column ->
            val old = dao.queryForId(column.id)
            // The server copy replaces the stored row, but the user's subscription, pinning, order
            // and new flag are carried over.
            if (old != null) {
                column.isSubscribed = old.isSubscribed
                column.pinned = old.pinned
                column.orders = old.orders
                column.isNew = old.isNew
            } else {
                // A must-subscribe channel is switched on; other channels keep the isSubscribed
                // value the server sent. Order follows the position in the server list, so the
                // fourth channel gets 3.
                if (column.isMust == 1) column.isSubscribed = 1
                column.orders = index
                column.isNew = if (firstLoad) 0 else 1
            }
            dao.createOrUpdate(column)
        }
        // 非特别版的频道搜索（DingyueSearchActivity）查的是 Dingyue_list 表：频道也写一份进去
        if (!ComposeBaseApplication.isSpecialBuild) {
            val listDao = NewsDBHelper.getInstance(ComposeBaseApplication.instance).getRuntimeExceptionDao<RuntimeExceptionDao<Dingyue_list, String>, Dingyue_list>(Dingyue_list::class.java)
            // Each channel is turned into a Dingyue_list by a JSON round trip, which carries over
            // the fields whose names match.
            data.columns.orEmpty().forEach { listDao.createOrUpdate(GsonUtils.fromJson(GsonUtils.toJson(it), Dingyue_list::class.java)) }
        }
        // Categories are stored only when the server sends them; otherwise the ones saved before
        // stay.
        data.categories?.let { SharedPreferencesTools.setColumnCategories(it.toTypedArray()) }
        return true
    }
}
