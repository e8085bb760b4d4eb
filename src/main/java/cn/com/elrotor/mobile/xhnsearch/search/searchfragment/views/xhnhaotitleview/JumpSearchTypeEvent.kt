package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.xhnhaotitleview

/** 跳到搜索结果的第 position 页 */
class JumpSearchTypeEvent(val position: Int)
