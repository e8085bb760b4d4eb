/*
 * Response body whose data is a nullable list of ServiceData.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/** 搜索页的推荐服务 */
class ServiceList : VocBaseResponse() {
    var data: List<ServiceData>? = null
}
