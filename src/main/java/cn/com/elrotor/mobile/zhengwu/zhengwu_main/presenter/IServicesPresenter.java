/*
 * Loads the service page's data through ZhengWuApi and hands each result to the attached view: the
 * banner, the province services and one category's service list. Every request wraps an anonymous
 * MvvmNetworkObserver in a BaseObserver. Its success callback passes the parsed package to the
 * view, and its failure callback reports the error. Each callback checks view for null first, so a
 * response that arrives while no view is set is dropped. The category used by loadServiceData is
 * fixed at construction in categoryKey.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.presenter;

import android.content.Context;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApi;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.IServicesItemContract;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.ServicesBannerPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZServicePackage;

import model.services.ServicePackage;

/**
 * 服务页的数据：轮播图、省级服务、各类（民生、政务）服务列表，结果交给页面。
 */
public class IServicesPresenter extends BasePresenter<IServicesItemContract.View> implements IServicesItemContract.Presenter {
    /**
     * Category key passed to loadServices by loadServiceData; loadMinShengServices and
     * loadZhengWuServices use their own fixed keys instead.
     */
    public String categoryKey;

    public IServicesPresenter(IServicesItemContract.View view, String categoryKey) {
        this.view = view;
        this.categoryKey = categoryKey;
    }

    @Override
    public void refreshBanner() {
        ZhengWuApi.getServiceBanners(new BaseObserver<>(null, new MvvmNetworkObserver<ServicesBannerPackage>() {
            @Override
            public void onSuccess(ServicesBannerPackage data, boolean isFromCache) {
                if (view != null) {
                    view.showBanner(data.data);
                }
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                // Banner failures report a generic network error, whereas province service
                // failures pass the exception message to the view.
                if (view != null) {
                    view.onNetworkError();
                }
            }
        }));
    }

    /** 省级服务 */
    public void loadServiceItems(Context context) {
        ZhengWuApi.getProvinceServices(new BaseObserver<>(null, new MvvmNetworkObserver<WZServicePackage>() {
            @Override
            public void onSuccess(WZServicePackage data, boolean isFromCache) {
                if (view != null) {
                    view.showServicePackage(data);
                }
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                if (view != null) {
                    view.showErrorMessage(e.getMessage());
                }
            }
        }));
    }

    public void loadMinShengServices(Context context) {
        loadServices("minsheng");
    }

    public void loadZhengWuServices(Context context) {
        loadServices("zhengwu");
    }

    /** 一类服务的列表 */
    private void loadServices(String type) {
        // type is sent as the category key, for example "minsheng"; every category's result goes
        // to the same onServicePackageReceived.
        ZhengWuApi.getServices(type, new BaseObserver<>(null, new MvvmNetworkObserver<ServicePackage>() {
            @Override
            public void onSuccess(ServicePackage data, boolean isFromCache) {
                if (view != null) {
                    view.onServicePackageReceived(data);
                }
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                if (view != null) {
                    view.onNetworkError();
                }
            }
        }));
    }

    @Override
    public void loadServicePackage(Context mContext) {
        // Same request as loadServiceItems, with the Context passed through.
        loadServiceItems(mContext);
    }

    @Override
    public void loadServiceData(Context context) {
        loadServices(categoryKey);
    }
}
