package cn.com.elrotor.mobile.xhnsearch.benshipin.viewmodels

/**
 * 本视频搜索结果末尾的“查看更多”，点击加载下一页
 */
class BenSearchMoreItemViewModel(val onCheckMore: () -> Unit)
