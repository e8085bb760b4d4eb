/*
 * Hosts a list of points of interest for one search. It reads a keyword and an optional id from
 * the launching intent, titles the header with the keyword and asks for fine location permission.
 * Once permission is granted it starts a location fix and swaps one of two list fragments into the
 * content frame. With no id it shows the keyword search; with an id it logs a view event and shows
 * the id-based list.
 */
package com.evnedor.wxhn.gaodemap.poilist;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.baidumap.BaiduLocationManager;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService;

import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiListBinding;
import com.evnedor.wxhn.gaodemap.poilist.gaode.GaodelPoiListFragment;
import com.evnedor.wxhn.gaodemap.poilist.local.LocalPoiListFragment;

/**
 * 生活服务poi列表页
 */
public class PoiListActivity extends BaseSlideBackActivity {

    /**
     * Header title and query for the keyword fragment; it stays null if the intent lacks the
     * extra.
     */
    public String search_keyword;

    /**
     * When non-empty, selects the id-based list instead of the keyword search.
     */
    public String searchId;

    public ActivityPoiListBinding binding;

    public final void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("searchKeyword")) {
            search_keyword = getIntent().getStringExtra("searchKeyword");
        }
        if (getIntent().hasExtra("searchId")) {
            searchId = getIntent().getStringExtra("searchId");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_poi_list);
        //沉浸式状态栏
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, binding.getRoot());

        binding.header.findViewById(R.id.common_left).setOnClickListener(this::onBackClicked);
        VocTextView headerTitleTv = binding.header.findViewById(R.id.common_center);
        headerTitleTv.setText(search_keyword);

        // The fragment is added only inside onGranted; nothing else in this class shows it.
        DeclarationPermissionManager.requestPermission("gaode_poi", DeclarationPermissionManager.getPermissions(Manifest.permission.ACCESS_FINE_LOCATION), new DeclarationPermissionManager.PermissionClickCallBack() {
            @Override
            public void onGranted() {
                BaiduLocationManager.Companion.getInstance().startLocation(false);
                showSearchFragment();
            }
        }, true);
    }

    public final void showSearchFragment() {
        Fragment fragment = null;
        // When the news-list service cannot be loaded, no fragment is added at all.
        if (VocServiceLoader.load(INewsListFragmentService.class) != null) {
            // A null or empty searchId picks the keyword search; for example, searchId "" gives
            // GaodelPoiListFragment with the keyword as its argument.
            if (TextUtils.isEmpty(searchId)) {
                fragment = new GaodelPoiListFragment();
                Bundle bundle = new Bundle();
                // Key matches GaodelPoiListFragment.SEARCH_KEYWORD_KEY, which that fragment reads
                // back in onAttach.
                bundle.putString("search_keyword", search_keyword);
                fragment.setArguments(bundle);
            } else {
                // Only the id-based path reports a view event, and it uses the keyword as both
                // title and store name.
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams monitorParams = MonitorParams.create();
                monitorParams.put("title", search_keyword);
                monitorParams.put("store_id", searchId);
                monitorParams.put("store_name", search_keyword);
                monitorService.onEvent("life_service_view", monitorParams);

                fragment = new LocalPoiListFragment();
                Bundle bundle = new Bundle();
                // Key must match LocalPoiListFragment.SEARCH_ID_KEY, which that fragment reads to
                // build its view model.
                bundle.putString("search_id", searchId);
                fragment.setArguments(bundle);
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the frame, so a second call does not stack
            // lists.
            fragmentTransaction.replace(R.id.content_fl, fragment);
            fragmentTransaction.commit();
        }
    }
}
