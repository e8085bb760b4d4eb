package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/** A leader's résumé on the XhnRmt platform; content is Base64 HTML. */
class XhnRmtLeaderResumeBean : VocBaseResponse() {
    var data: Resume? = null

    class Resume {
        var content: String? = null
    }
}
