package cn.com.elrotor.mobile.xhnsearch.benshipin.bean

/**
 * 本视频搜索结果中的一条视频：id、栏目 id 用于打开本视频详情
 */
class BenKeRec(val id: String, val classId: String, val title: String, val pic: String)
