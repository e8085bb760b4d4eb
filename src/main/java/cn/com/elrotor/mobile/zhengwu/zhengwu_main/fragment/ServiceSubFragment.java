/*
 * Shows a list of services for one category in a RecyclerView, with loading, empty and retry
 * states handled by a TipsHelper. init builds the views, the AdapterHelper and the presenter, then
 * loadData asks the presenter for "zhengwu" or "minsheng" services according to the "type"
 * argument. The presenter answers through the contract callbacks, which hand non-empty packages to
 * the AdapterHelper and then clear the loading flags. A ServicesRefreshEvent posted on the RxBus
 * reloads the list while the fragment is registered between onCreate and onDestroy.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.events.ServicesRefreshEvent;
import cn.com.elrotor.mobile.zhengwu.views.ZhengWuBanShiListItemViewMode;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.IServicesItemContract;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZServicePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.presenter.IServicesPresenter;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.AdapterHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import model.services.ServicePackage;

/**
 * Keeps a constructor that takes an argument, which the ValidFragment lint check would otherwise
 * flag.
 */
@SuppressLint("ValidFragment")
public class ServiceSubFragment extends BaseMvpFragment<IServicesPresenter> implements IServicesItemContract.View, View.OnClickListener {

    public RecyclerView recyclerView;
    public TipsHelper tipsHelper;
    public String type;
    public List<ZhengWuBanShiListItemViewMode> items = new ArrayList<>();
    public AdapterHelper adapterHelper;
    public IServicesPresenter presenter;
    /**
     * Ends any load in progress: it hides the loading tip and clears the inherited pull-up and
     * pull-down flags so that the next load starts from a clean state.
     */
    private void resetLoadingState(){
        tipsHelper.hideLoading();
        isShangla=false;
        isXiala=false;
    }
    /**
     * Restarts from the first page. It sets isXiala so that the completion callbacks treat this as
     * a pull-down, and it returns early when no context is attached. A "type" argument other than
     * "zhengwu" or "minsheng" sends no request.
     */
    private void loadData(){
        if(mContext==null){
            return;
        }
        isXiala=true;
        pageId=0;

        String type = getArguments().getString("type");
        if (type.equals("zhengwu")){
            presenter.loadZhengWuServices(getContext());
        }
        if (type.equals("minsheng")){
            presenter.loadMinShengServices(getContext());
        }
    }

    public ServiceSubFragment(){
    }

    @SuppressLint("ValidFragment")
    public ServiceSubFragment(String type){
        this.type = type;
    }

    /**
     * The shared layout may hold a top bar, which is hidden here. The TipsHelper is attached to
     * the RecyclerView, and its retry action runs loadData again.
     */
    private void setupViews() {
        View view = (LinearLayout) contentView.findViewById(R.id.top_bar);
        if(view!=null){
            view.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) contentView.findViewById(R.id.services_recyclerview);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        tipsHelper = new DefaultTipsHelper(mContext, recyclerView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
               loadData();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_sub_service;
    }
    @Override
    public void onClick(View view) {
    }

    @Override
    public void showBanner(List<News_ad> news_ads) {

    }
    /**
     * After a pull-up load, it steps the page back and records it as the last page. For example,
     * with pageId 3 both pageId and totalPages become 2.
     */
    @Override
    public void onRefreshComplete(){
        if(!isXiala) {
            totalPages = --pageId;
        }
        resetLoadingState();
    }
    @Override
    public void onLoadComplete() {
        resetLoadingState();
    }

    /**
     * Rolls the page back in the same way as onRefreshComplete, then shows a "no more" toast
     * before clearing the loading state.
     */
    @Override
    public void onNetworkError() {
        if(!isXiala) {
            totalPages = --pageId;
        }
        MyToast.INSTANCE.show(getActivity(),"没有更多了！");
        resetLoadingState();
    }

    @Override
    public void showServicePackage(WZServicePackage servicePackage) {

    }

    /**
     * Subscribes on the main thread so that the TipsHelper and adapter changes happen on the UI
     * thread. A null package or null datas shows the empty tip. A non-empty list replaces the
     * adapter content. An empty non-null list changes neither.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showServicePackageData(ServicePackage servicePackage) {
        Observable.just(servicePackage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ServicePackage>() {
                    @Override
                    public void accept(@NonNull ServicePackage servicePackage) throws Exception {
                        tipsHelper.hideLoading();
                        if (servicePackage != null && servicePackage.datas != null) {
                            int size = servicePackage.datas.size();
                            if (size > 0) {
                                adapterHelper.setServicePackage(servicePackage);
                            }
                        }
                        else{
                            tipsHelper.showEmpty();
                        }
                        finishLoading(ServiceSubFragment.this);
                    }
                });

    }

    @Override
    public void showErrorMessage(String error) {
        resetLoadingState();
    }
    @Override
    public void showErrorTips(String error) {
        resetLoadingState();
    }

    /**
     * Called through the RxBus registration made in onCreate.
     */
    @Subscribe
    public void onServicesRefresh(ServicesRefreshEvent event) {
        reloadServices();
    }


    public final void reloadServices() {
        loadData();
    }
    /**
     * setupViews must run first because it creates the recyclerView and tipsHelper that are used
     * below. The presenter must exist before loadData, because loadData calls it directly.
     */
    @Override
    public void init() {
        setupViews();
        adapterHelper = new AdapterHelper(mContext);
        adapterHelper.displayType = 1;
        presenter = new IServicesPresenter(this,"");
        adapterHelper.bindRecyclerView(items,recyclerView);
        loadData();
        tipsHelper.showLoading(true);
        loadData();
    }


    /**
     * Follows the same path as showServicePackageData: it hides the loading tip, fills the adapter
     * or shows the empty tip, then resets the flags.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onServicePackageReceived(ServicePackage servicePackage) {
        Observable.just(servicePackage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ServicePackage>() {
                    @Override
                    public void accept(@NonNull ServicePackage servicePackage) throws Exception {
                        tipsHelper.hideLoading();
                        if (servicePackage != null && servicePackage.datas != null) {
                            int size = servicePackage.datas.size();
                            if (size > 0) {
                                adapterHelper.setServicePackage(servicePackage);
                            }
                        }
                        else{
                            tipsHelper.showEmpty();
                        }
                        finishLoading(ServiceSubFragment.this);
                    }
                });
    }

    /**
     * Registration here is paired with unregistration in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().register(this);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * These static helpers let the inner callbacks and outside callers reach the private loader
     * and the helpers of a given instance.
     */
    public static void refreshData(ServiceSubFragment fragment) {
        fragment.loadData();
    }

    public static AdapterHelper getAdapterHelper(ServiceSubFragment fragment) {
        return fragment.adapterHelper;
    }

    public static TipsHelper getTipsHelper(ServiceSubFragment fragment) {
        return fragment.tipsHelper;
    }

    public static void finishLoading(ServiceSubFragment fragment) {
        fragment.resetLoadingState();
    }
}
