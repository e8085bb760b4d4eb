package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview

/** 从搜索结果跳到活动一页 */
class JumpToActivityEvent
