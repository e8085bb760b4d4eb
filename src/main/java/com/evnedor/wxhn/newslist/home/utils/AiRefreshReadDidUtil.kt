package com.evnedor.wxhn.newslist.home.utils

import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * The ids of the documents (did) read since the last recommendation refresh, which the special
 * build's recommended list is asked for with (so it recommends other ones). At most MAX_COUNT are
 * kept, newest last.
 */
object AiRefreshReadDidUtil {
    private const val PREF_FILE = "ai_refresh_read_did"
    private const val KEY = "read_dids"
    const val MAX_COUNT = 50

    private fun prefs() = ComposeBaseApplication.instance!!.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    /** Adds did; isVideo marks a video (kept as "v:did"). */
    @JvmStatic
    fun addReadDid(did: String, isVideo: Boolean) {
        val entry = if (isVideo) "v:$did" else did
        val dids = getReadDids().filter { it != entry }.toMutableList()
        dids.add(entry)
        prefs().edit().putString(KEY, dids.takeLast(MAX_COUNT).joinToString(",")).apply()
    }

    @JvmStatic
    fun getReadDids(): List<String> = prefs().getString(KEY, "").orEmpty().split(',').filter { it.isNotEmpty() }

    /** Forgets the ids (after they went with a refresh). */
    @JvmStatic
    fun clear() {
        prefs().edit().remove(KEY).apply()
    }
}
