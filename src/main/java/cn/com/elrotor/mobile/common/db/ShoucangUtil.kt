/*
 * Keeps favourites in the local Shoucang table and reports each add or remove as a 1 or -1 result.
 * Every lookup goes through find, which loads all rows and filters them in memory. The news id and
 * zt must match, while class id and user id match whenever either side is empty. store skips a row
 * that find already sees, and remove deletes every match. The Messenger and observer entry points
 * share store and remove, and differ only in how the outcome is delivered.
 */
package cn.com.elrotor.mobile.common.db

import android.content.Context
import android.os.Message
import android.os.Messenger
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import com.j256.ormlite.dao.RuntimeExceptionDao

/**
 * The favourites (收藏) kept on the device, in the Shoucang table. An item is one favourite by its
 * news id, its kind flag zt and (when given) its class id. Results go to a Messenger (arg1 1 done,
 * -1 not done, obj the text to show) or to a MvvmNetworkObserver (stateCode 1 done).
 */
object ShoucangUtil {
    const val ADDED = "收藏成功"
    const val ALREADY_ADDED = "已收藏"
    const val DELETED = "已取消收藏"
    const val NOT_FOUND = "未收藏"

    /**
     * A null context falls back to the application instance, and the !! throws if that is unset
     * too.
     */
    private fun dao(context: Context?): RuntimeExceptionDao<Shoucang, Int> =
        NewsDBHelper.getInstance(context ?: ComposeBaseApplication.instance!!).getRuntimeDao(Shoucang::class.java)

    private fun find(context: Context?, newsId: String?, classId: String?, zt: String?, userId: String?): List<Shoucang> =
        dao(context).queryForAll().filter {
            // zt is compared as text, and a null or empty zt counts as "0". For example, zt ""
            // finds a row stored with zt 0. A row with an empty ClassID matches any classId, and
            // an empty classId matches any row.
            it.newsID == newsId && it.zt.toString() == (zt?.ifEmpty { "0" } ?: "0") &&
                (classId.isNullOrEmpty() || it.ClassID.isNullOrEmpty() || it.ClassID == classId) &&
                (userId.isNullOrEmpty() || it.userId.isNullOrEmpty() || it.userId == userId)
        }

    /** Stores shoucang (for the user userId); false when it is already stored. */
    private fun store(context: Context?, userId: String?, shoucang: Shoucang): Boolean {
        // The check uses the row's own ClassID and zt with the caller's userId. So the same news
        // under a different non-empty class id is stored as a separate favourite.
        if (find(context, shoucang.newsID, shoucang.ClassID, shoucang.zt.toString(), userId).isNotEmpty()) return false
        shoucang.userId = userId
        // Any addTime the caller set is overwritten here. getAll sorts on this value.
        shoucang.addTime = System.currentTimeMillis()
        dao(context).create(shoucang)
        return true
    }

    private fun remove(context: Context?, userId: String?, newsId: String?, classId: String?, zt: String?): Boolean {
        val rows = find(context, newsId, classId, zt, userId)
        // Every matching row is deleted. With an empty class or user id, one call can remove
        // several favourites.
        rows.forEach { dao(context).delete(it) }
        return rows.isNotEmpty()
    }

    private fun reply(messenger: Messenger?, done: Boolean, text: String) {
        messenger?.send(Message.obtain().apply {
            // The receiver reads the outcome from arg1 and the text to show from obj.
            arg1 = if (done) 1 else -1
            obj = text
        })
    }

    private fun reply(callback: MvvmNetworkObserver<VocBaseResponse>?, done: Boolean, text: String) {
        callback?.onSuccess(VocBaseResponse().apply {
            stateCode = if (done) 1 else -1
            // The result always arrives through onSuccess, even when nothing changed. The caller
            // tells the two outcomes apart by stateCode.
            message = text
        }, false)
    }

    @JvmStatic
    fun addShoucang(context: Context?, userId: String?, shoucang: Shoucang, messenger: Messenger?) {
        val done = store(context, userId, shoucang)
        reply(messenger, done, if (done) ADDED else ALREADY_ADDED)
    }

    @JvmStatic
    fun deleteShoucang(context: Context?, userId: String?, newsId: String?, classId: String?, zt: String?, messenger: Messenger?) {
        val done = remove(context, userId, newsId, classId, zt)
        reply(messenger, done, if (done) DELETED else NOT_FOUND)
    }

    /** 1 when the item is among the favourites, else 0. */
    @JvmStatic
    fun checkShoucang(context: Context?, newsId: String?, classId: String?, zt: String?, userId: String?): Int =
        if (find(context, newsId, classId, zt, userId).isNotEmpty()) 1 else 0

    /**
     * Returns the same 1 or 0 as checkShoucang.
     */
    @JvmStatic
    fun queryShoucangState(context: Context?, newsId: String?, classId: String?, zt: String?, userId: String?): Int =
        checkShoucang(context, newsId, classId, zt, userId)

    @JvmStatic
    fun getCollectState(context: Context?, newsId: String?, classId: String?, zt: String?, userId: String?): Int =
        checkShoucang(context, newsId, classId, zt, userId)

    @JvmStatic
    fun addFavorite(shoucang: Shoucang, callback: MvvmNetworkObserver<VocBaseResponse>?) {
        // With no context and no user, the application database is used and the user filter is
        // open. A matching row of any user blocks the add, and the new row is stored without a
        // user.
        val done = store(null, null, shoucang)
        reply(callback, done, if (done) ADDED else ALREADY_ADDED)
    }

    @JvmStatic
    fun add(shoucang: Shoucang, callback: MvvmNetworkObserver<VocBaseResponse>?) = addFavorite(shoucang, callback)

    @JvmStatic
    fun deleteFavorite(newsId: String?, classId: String?, zt: String?, callback: MvvmNetworkObserver<VocBaseResponse>?) {
        // With a null user, matching rows of every user are removed.
        val done = remove(null, null, newsId, classId, zt)
        reply(callback, done, if (done) DELETED else NOT_FOUND)
    }

    @JvmStatic
    fun delete(newsId: String?, classId: String?, zt: String?, callback: MvvmNetworkObserver<VocBaseResponse>?) =
        deleteFavorite(newsId, classId, zt, callback)

    /** All favourites, newest first. */
    @JvmStatic
    fun getAll(context: Context?): List<Shoucang> = dao(context).queryForAll().sortedByDescending { it.addTime }
}
