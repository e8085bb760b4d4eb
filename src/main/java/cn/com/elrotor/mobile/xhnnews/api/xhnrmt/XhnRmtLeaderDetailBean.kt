/*
 * Gson bean for the leader detail response; every field is a nullable string, so flags such as
 * showResume and classStatus arrive unparsed.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/** A leader's details on the XhnRmt platform. */
class XhnRmtLeaderDetailBean : VocBaseResponse() {
    var data: Detail? = null

    class Detail {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var picUrl: String? = null
        var showResume: String? = null
        var classStatus: String? = null
        var shareUrl: String? = null
    }
}
