/*
 * Runs a Wenzheng search through SearchApi and hands the items to an MvvmNetworkObserver. The
 * lastTime from a page-0 response is stored in the model and sent with every later request, page 0
 * included, so one instance should serve one search session.
 */
package cn.com.elrotor.mobile.xhnsearch.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApi;
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage;

public class WenzhengSearchModel {
    /**
     * Null until the first page-0 response arrives, so the first request sends null.
     */
    private String lastTime;

    public void searchWenzheng(int page, String searchKeyword, MvvmNetworkObserver listener) {
        SearchApi.getWenzhengSearchResult(page, lastTime, searchKeyword, new BaseObserver<WZPackage>(null, new MvvmNetworkObserver<WZPackage>() {
                    @Override
                    public void onError(ResponseThrowable throwable) {
                        if (listener != null) {
                            listener.onFailure(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(WZPackage wZPackage, boolean isCache) {
                        // A null package, or one where neither stateCode nor oldStateCode is 1, is
                        // dropped, and the listener gets neither onSuccess nor onFailure.
                        if (wZPackage != null && (wZPackage.stateCode == 1 || wZPackage.oldStateCode == 1)) {
                            if (page == 0) {
                                lastTime = wZPackage.data.lasttime;
                            }
                            if (listener != null) {
                                // isCache is not forwarded, so the listener always sees false.
                                listener.onSuccess(wZPackage.data.getData(), false);
                            }
                        }
                    }
                })
        );
    }
}
