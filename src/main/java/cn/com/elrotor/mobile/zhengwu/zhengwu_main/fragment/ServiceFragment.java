/*
 * Home screen for services: a banner head, a two-column grid of service items, a horizontal strip
 * of recently used services and a view pager of ServiceSubFragment pages under a tab bar. init
 * reads the arguments, creates the presenter, builds the views, then starts the first banner and
 * service loads. Results come back through the View callbacks, which fill shared lists and notify
 * their adapters. Every success or failure path ends in hideLoadingAndRefresh. RxBus events record
 * a used service, switch pages or reload the avatar. Recent services are kept newest first, capped
 * at twelve, and persisted under the key "records".
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.actionbar.ActionBarParams;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.JumpServiceEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.views.SnappingLinearLayoutManager;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.bean.viewPageAdapter.fragmentAdapter;
import cn.com.elrotor.mobile.zhengwu.events.ServiceRecordEvent;
import cn.com.elrotor.mobile.zhengwu.events.ServicesRefreshEvent;
import cn.com.elrotor.mobile.zhengwu.views.ZWServiceItemViewModel;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.IServicesItemContract;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZServicePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.presenter.IServicesPresenter;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.ServicesBannerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import model.services.ServiceItem;
import model.services.ServicePackage;
import model.services.adapter.RecyclerviewAdapter;
import model.services.adapter.ServiceRecyclerviewAdapter;
import model.services.tools.ListDataSaveTools;

import xyz.santeri.wvp.WrappingViewPager;

/**
 * The base fragment supplies contentView, mContext, presenter and the loading flags reset below.
 */
public class ServiceFragment extends BaseMvpFragment<IServicesPresenter>
        implements IServicesItemContract.View, View.OnClickListener {

    public fragmentAdapter pagerAdapter;
    public MySmartTabLayout tabLayout;
    public WrappingViewPager viewPager;
    //子Fragment列表
    public ArrayList<ServiceSubFragment> subFragments = new ArrayList<>();
    public ActionBar actionBar;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView horizontalRecyclerView;
    public RecyclerView serviceRecyclerView;
    public ServicesBannerView bannerView;
    public FrameLayout headView;
    public LinearLayout pastRecordLayout;

    public ImageView topBarImage;


    public String fragmentTitle;

    /**
     * The same list object is handed to serviceAdapter, so it must be changed in place and never
     * reassigned.
     */
    public List<ZWServiceItemViewModel> serviceItems=new ArrayList<>();
    /**
     * Backs horizontalAdapter in the same way; it holds the newest record first and at most twelve
     * entries.
     */
    public  List<ServiceItem> pastRecords= new ArrayList<>() ;
    /**
     * Reassigned in init before initViews, so the banner built in initBanner receives that new
     * list.
     */
    public ArrayList<News_ad> adList=new ArrayList<>();
    public RecyclerviewAdapter horizontalAdapter;
    public ServiceRecyclerviewAdapter serviceAdapter;
    public ListDataSaveTools pastRecordsStore;

    public String categoryKey="";
    /**
     * Default used when no argument is given; readArguments overwrites it.
     */
    public boolean showTopBar=true;
    public TipsHelper tipsHelper;
    @Override
    public int setContentView() {
        return R.layout.fragment_service_home;
    }

    @Override
    public void init() {

        readArguments();


        presenter=new IServicesPresenter(this,categoryKey);
        pastRecordsStore=new ListDataSaveTools(getContext(),"pastRecords");
        adList=new ArrayList<>();
        initViews();

        tabLayout = (MySmartTabLayout) findViewById(R.id.fragment_indicator_tabLayout);
        // The retry action on the error view repeats the same loads as pull-to-refresh.
        tipsHelper = new DefaultTipsHelper(mContext, findViewById(R.id.content_layout), new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                if (bannerView != null) {
                    presenter.refreshBanner();
                }
                presenter.loadServiceItems(getContext());
                // Tells other RxBus subscribers to reload as well.
                RxBus.getDefault().post(new ServicesRefreshEvent(0));
            }
        });
        viewPager = (WrappingViewPager) findViewById(R.id.fragment_indicaor_viewpager);

        tabLayout.setCustomTabView(R.layout.zhengwu_custom_tab_layout,
                R.id.custom_tab_title);
        tabLayout.setChangeTitleStyleEnable(false);
        // The two arrays are matched by index: each page gets its title and, under the "type"
        // argument, its category key.
        String[] titles = new String[]{"本地服务"};
        String[] categoryKeys = new String[]{"minsheng"};

        ServiceSubFragment fragment;
        for (int i = 0; i < titles.length; i++) {
            fragment = new ServiceSubFragment(titles[i]);
            Bundle bundle = new Bundle();
            bundle.putString("type",categoryKeys[i]);
            fragment.setArguments(bundle);
            subFragments.add(fragment);
        }

        pagerAdapter = new fragmentAdapter(getChildFragmentManager(), subFragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Only pull-to-refresh is used; loading more is turned off, so finishLoadMore is never
        // expected.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (bannerView != null) {
                    presenter.refreshBanner();
                }
                presenter.loadServiceItems(getContext());
                RxBus.getDefault().post(new ServicesRefreshEvent(0));
            }

        });

        // First load when the screen opens; the refresh listener and retry action repeat it later.
        if(bannerView!=null){
            presenter.refreshBanner();
        }
        presenter.loadServiceItems(getContext());
        loadPastRecords();
        // Checked after the pager has its adapter, so the page switch can take effect.
        jumpToSecondTabIfNeeded();
        bindRxBus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each recycler view is set up only if the layout contains it. Its adapter is built over the
     * shared list fields.
     */
    private void initViews(){
       View shadow=contentView.findViewById(R.id.dingyue_tablayout_shadow);
       if(shadow!=null){
           shadow.setVisibility(View.GONE);
       }

       pastRecordLayout=contentView.findViewById(R.id.past_record_layout);
       horizontalRecyclerView=contentView.findViewById(R.id.horizontal_recyclerview);
        if (horizontalRecyclerView!=null){
            SnappingLinearLayoutManager snappingLinearLayoutManager = new SnappingLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false,0);
            horizontalRecyclerView.setLayoutManager(snappingLinearLayoutManager);
            horizontalAdapter=new RecyclerviewAdapter(getContext(),pastRecords);
            horizontalRecyclerView.setAdapter(horizontalAdapter);
        }
        serviceRecyclerView=contentView.findViewById(R.id.service_recyclerview);
        if (serviceRecyclerView!=null){
            // Service items are laid out two per row, scrolling vertically.
            GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false);
            serviceRecyclerView.setLayoutManager(layoutManager);
            serviceAdapter =new ServiceRecyclerviewAdapter(getContext(),serviceItems);
            serviceRecyclerView.setAdapter(serviceAdapter);
        }
        // Assigned here and used by init once initViews returns.
        refreshLayout = contentView.findViewById(R.id.smartLayout);
        initBanner();
        initActionBar();

    }

    @Override
    @SuppressLint("CheckResult")
    public void showServicePackage(final WZServicePackage wzsp) {
        if (wzsp != null) {
            Observable.just(wzsp)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<WZServicePackage>() {
                        @Override
                        public void accept(@NonNull WZServicePackage wzsp) throws Exception {
                            if(wzsp.datas!=null &&!wzsp.datas.isEmpty()){
                                serviceItems.clear();
                                serviceItems.addAll(wzsp.datas);
                                serviceAdapter.notifyDataSetChanged();

                                LinearLayout linearLayout=contentView.findViewById(R.id.provice_service_layout);
                                // The province layout is only ever shown here; an empty result
                                // does not hide it.
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });

        }
        hideLoadingAndRefresh();
    }

    @Override
    public void showServicePackageData(ServicePackage servicePackage) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void onServicePackageReceived(final ServicePackage data) {

    }



    @Override
    public void showErrorMessage(String msg) {
        hideLoadingAndRefresh();
        tipsHelper.showError(true);
        MyToast.INSTANCE.show(mContext, msg);

    }

    @Override
    public void showErrorTips(String msg) {
        tipsHelper.showError(true,msg);
    }

    @Override
    public void onNetworkError() {
        hideLoadingAndRefresh();
    }

    @Override
    public void onLoadComplete() {
        hideLoadingAndRefresh();
    }


    @Override
    public void onRefreshComplete() {
        hideLoadingAndRefresh();
    }

    @Override
    public void showLoading() {
        tipsHelper.showLoading(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showBanner(final List<News_ad> adList) {
        if(bannerView!=null){
            Observable.just(adList)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<News_ad>>() {
                        @Override
                        public void accept(@NonNull List<News_ad> news_ads) throws Exception {
                            if (news_ads != null) {
                                ServiceFragment.this.adList.clear();
                                ServiceFragment.this.adList.addAll(news_ads);
                                if (ServiceFragment.this.adList != null && !ServiceFragment.this.adList.isEmpty()) {
                                    bannerView.setAdList(ServiceFragment.this.adList);
                                    bannerView.refresh();
                                    headView.setVisibility(View.VISIBLE);
                                }else {
                                    headView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
        hideLoadingAndRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }

    /**
     * 隐藏刷新控件。
     */
    public final void hideLoadingAndRefresh() {
        tipsHelper.hideLoading();
        isShangla = false;
        isXiala = false;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * One-shot jump: the preference is cleared before switching, so the next init stays on the
     * first page.
     */
    public final void jumpToSecondTabIfNeeded() {
        if(SharedPreferencesTools.isJumpToSecondTab()){
            SharedPreferencesTools.setJumpToSecondTab(false);
            viewPager.setCurrentItem(1);
        }
    }
    /**
     * Requires arguments to be set, since getArguments() is used without a null check. Defaults
     * are true for the top bar and an empty title.
     */
    public final void readArguments() {
        Bundle arguments = getArguments();
        showTopBar =  arguments.getBoolean("isShowTopBar",true);
        fragmentTitle = arguments.getString("title", "");
    }
    /**
     * Appends the stored records to the existing list and shows the strip only when at least one
     * record exists.
     */
    public final void  loadPastRecords(){
        pastRecords.addAll(pastRecordsStore.getDataList("records"));
        if(pastRecords.isEmpty()){
            pastRecordLayout.setVisibility(View.GONE);
        }else {
            pastRecordLayout.setVisibility(View.VISIBLE);
        }

        horizontalAdapter.notifyDataSetChanged();
    }


    @Subscribe
    public void onServiceRecordEvent(ServiceRecordEvent event) {
        if(event.serviceItem !=null) {
            for (int i = 0; i < pastRecords.size(); i++) {
                ServiceItem item = pastRecords.get(i);
                if(event.serviceItem.isSame(item)){
                    pastRecords.remove(item);
                }
            }

            ServiceItem item = event.serviceItem;
            pastRecords.add(0, item);
            if (pastRecords.size() > 12) {

                // E.g. twelve stored records plus a new one make thirteen; removing index 12 drops
                // the oldest.
                pastRecords.remove(12);
            }

            horizontalAdapter.notifyDataSetChanged();
            pastRecordLayout.setVisibility(View.VISIBLE);

            savePastRecords();
        }
    }

    @Subscribe
    public void onJumpServiceEvent(JumpServiceEvent event) {
        if(!TextUtils.isEmpty(event.position)) {
            viewPager.setCurrentItem(Integer.parseInt(event.position));
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (topBarImage != null) {
            SPIInstance.userCenter.loadAvatar(mContext,topBarImage,Color.parseColor("#f3f3f3"), 0);
        }
    }

    /**
     * The banner is built over adList, and its root view goes into head_view, which showBanner
     * later shows or hides.
     */
    public final void initBanner(){

        bannerView = new ServicesBannerView(mContext, adList, false);
        headView=contentView.findViewById(R.id.head_view);
        headView.addView(bannerView.rootView);
    }

    /**
     * The config array depends on isSpecialBuild. The title comes from the "title" argument and is
     * replaced by fragmentTitle when that is non-empty. The bar is inserted at index 0 of
     * main_layout, so it sits above the content, and it is hidden when showTopBar is false.
     */
    public final void initActionBar() {
        ActionBarParams actionBarParams = new ActionBarParams();
        if (ComposeBaseApplication.isSpecialBuild) {
            actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs_xhn;
        } else {
            actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs;
        }
        actionBarParams.title.setValue(getArguments().getString("title"));
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }
        if(!TextUtils.isEmpty(fragmentTitle)) {
            actionBarParams.title.setValue(fragmentTitle);
        }
        actionBar = new ActionBar(getContext(), actionBarParams);
        final LinearLayout linearLayout = contentView.findViewById(R.id.main_layout);
        linearLayout.addView(actionBar, 0);
        if(!showTopBar){
            actionBar.setVisibility(View.GONE);
        }
    }
    /**
     * Writes the whole list under "records", the same key loadPastRecords reads from.
     */
    public final void savePastRecords(){
        pastRecordsStore.setDataList("records",pastRecords);
    }
}
