/*
 * Sends government department requests through a GovDeptApiInterface service created by
 * ApixhncloudApi: department types, a filtered department list, and a department's paged news.
 * Each method starts from the common params, adds its own keys, subscribes on Schedulers.io() and
 * delivers to the supplied observer on the Android main thread. Nothing is returned, so the
 * observer alone receives the result, the error and the Disposable.
 */
package unnamed

import android.text.TextUtils
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GovDeptApi {

    companion object {
        /**
         * Sends only the common params, with no keys of its own.
         */
        fun fetchDeptTypes(observer: Observer<DeptTypePackage?>) {
            val params: Map<String, String?> =
                ApixhncloudApi.getCommonParams()

            val call = ApixhncloudApi.createService(GovDeptApiInterface::class.java)
                .getDeptTypes(params)

            call.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(observer)
        }

        fun fetchDeptList(
            type: String,
            parent_id: String,
            level: String,
            show_all: String,
            gov_ids: String,
            observer: Observer<DeptListPackage>
        ) {
            // Copies the common params into a new HashMap, so the keys added below stay out of the
            // map getCommonParams returned.
            val params: MutableMap<String, String?> = HashMap(
                ApixhncloudApi.getCommonParams())
            // Empty filters are left out of the request instead of being sent as blank values.
            if (!TextUtils.isEmpty(type)) {
                params.put("type", type)
            }

            if (!TextUtils.isEmpty(parent_id)) {
                params.put("parent_id", parent_id)
            }

            if (!TextUtils.isEmpty(level)) {
                params.put("level", level)
            }

            if (!TextUtils.isEmpty(gov_ids)) {
                params.put("gov_ids", gov_ids)
            }

            // page_size 999 asks for the whole list in one page. showAll is always sent, even when
            // empty, unlike the optional filters above.
            params.put("page_size", "999")
            params.put("showAll", show_all)

            val call = ApixhncloudApi.createService(GovDeptApiInterface::class.java)
                .getDeptList(params)

            call.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(observer)
        }

        /**
         * Both gov_id and page are always sent, with no emptiness check.
         */
        fun fetchDeptNews(gov_id: String, page: String, observer: BaseObserver<DeptNewsListPackage>) {
            val params: MutableMap<String, String?> = HashMap(
                ApixhncloudApi.getCommonParams())

            params.put("gov_id", gov_id)
            params.put("page", page)

            val call = ApixhncloudApi.createService(GovDeptApiInterface::class.java)
                .getDeptNewsList(params)

            call.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(observer)
        }
    }
}
