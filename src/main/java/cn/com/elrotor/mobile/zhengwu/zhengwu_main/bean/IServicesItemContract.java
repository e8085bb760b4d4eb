/*
 * MVP contract for a services page: View lists the callbacks through which a presenter reports
 * loading state, errors, banner ads and service packages, and Presenter lists the loads a view can
 * start.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import android.content.Context;

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.db.tables.News_ad;

import java.util.List;

import model.services.ServicePackage;

public class IServicesItemContract {

    public interface View extends BaseViewInterface {
        void onNetworkError();

        void onLoadComplete();

        void onRefreshComplete();

        void showLoading();

        void showBanner(List<News_ad> adList);

        /**
         * Takes a WZServicePackage, while the two ServicePackage methods below take the other
         * package type.
         */
        void showServicePackage(WZServicePackage wzServicePackage);

        void showServicePackageData(ServicePackage servicePackage);

        @Override
        void hideLoading();

        void onServicePackageReceived(ServicePackage data);

        void showErrorMessage(String msg);

        void showErrorTips(String msg);
    }

    /**
     * Bound to View through BasePresenterInterface; each load reports back through the View
     * callbacks above.
     */
    public interface Presenter extends BasePresenterInterface<View> {

        void refreshBanner();

        void loadServicePackage(Context mContext);

        void loadServiceData(Context context);
    }

}
