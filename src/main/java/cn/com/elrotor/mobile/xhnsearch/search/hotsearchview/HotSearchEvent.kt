package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview

/** 点了一个热搜词：以它搜索 */
class HotSearchEvent(val keyword: String)
