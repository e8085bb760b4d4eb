/*
 * Declares Retrofit GET calls for department types, department lists and department news. Each
 * call sends its params map as query parameters and returns an Observable of the parsed package.
 */
package unnamed

import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 政务：部门机构（ApixhncloudApi 的服务器）
 */
interface GovDeptApiInterface {
    @GET("zhengwu/deptTypes")
    fun getDeptTypes(@QueryMap params: Map<String, String?>): Observable<DeptTypePackage>

    @GET("zhengwu/deptList")
    fun getDeptList(@QueryMap params: Map<String, String?>): Observable<DeptListPackage>

    @GET("zhengwu/deptNews")
    fun getDeptNewsList(@QueryMap params: Map<String, String?>): Observable<DeptNewsListPackage>
}
