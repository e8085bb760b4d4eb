package cn.com.elrotor.mobile.common.basicdata.welcome.bean

/**
 * 活动（app 配置里的 huodong 块，存于 SharedPreferencesTools.getHuodong()）：弹窗里的一个个活动
 */
class Huodong {
    var list: List<HuodongBean>? = null

    class HuodongBean {
        var title: String? = null
        var pic: String? = null
        var url: String? = null
    }
}
