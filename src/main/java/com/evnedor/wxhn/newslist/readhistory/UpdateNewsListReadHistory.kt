/*
 * Exposes a static-style updateReadHistory entry point that accepts a nullable News_list record.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.common.db.tables.News_list

class UpdateNewsListReadHistory {
    companion object {
        @SuppressLint("CheckResult")
        fun updateReadHistory(newsList: News_list?) {
        }
    }
}
