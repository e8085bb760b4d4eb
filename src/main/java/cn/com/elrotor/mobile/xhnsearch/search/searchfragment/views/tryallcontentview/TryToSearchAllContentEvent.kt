package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview

/** 标题搜索没有结果时，改用全文搜索再搜一次 */
class TryToSearchAllContentEvent
