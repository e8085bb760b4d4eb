package cn.com.elrotor.mobile.xhnnews.xiangying.ui

/** 投稿的一张图：说明 describe 和上传后的地址 url（images_info 里的一项） */
data class XiangYingSubmitImageItem(val describe: String, val url: String)

/** 投稿人的登记信息（register） */
data class XiangYingSubmitRegister(val name: String, val tel: String)
