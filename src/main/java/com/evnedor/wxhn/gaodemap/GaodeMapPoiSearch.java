/*
 * Runs a keyword search for points of interest near the device and hands each page of results to a
 * listener as view models. searchPoi resets paging. If no position is cached, it starts a
 * LocationClient; the first non-null fix is stored, the client is stopped and searchNearby is
 * triggered. With a cached position it searches at once. Results arrive in onGetPoiResult, which
 * builds PoiItemModel entries and advances page, so loadMore fetches the next page with the same
 * keyword and position. The fields are shared mutable state on one instance, so a new searchPoi
 * replaces the listener and keyword of any search still in flight.
 */
package com.evnedor.wxhn.gaodemap;

import android.content.Intent;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.services.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.services.gaodemapservice.PoiItemModel;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evnedor.wxhn.gaodemap.lifeservice.PoiDetailActivity;
import com.evnedor.wxhn.gaodemap.poilist.MapHelper;
import com.evnedor.wxhn.gaodemap.poilist.PoiListActivity;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

@AutoService(IGaodeMapService.class)
public class GaodeMapPoiSearch extends BDAbstractLocationListener implements OnGetPoiSearchResultListener, IGaodeMapService {

    /**
     * Created once in the constructor and reused for every page; searchNearby reattaches this
     * object as its result listener before each search.
     */
    public PoiSearch mSearch;
    /**
     * Page to request next. It is reset to 1 on each new searchPoi and incremented after every
     * delivered result.
     */
    public int page = 1;
    public IBaseModelListener<List<BaseViewModel>> iBaseModelListener;

    public GaodeMapPoiSearch() {
        mSearch = PoiSearch.newInstance();
    }

    public String keyword;
    /**
     * Cached after the first fix and never cleared here, so later searches reuse it without
     * locating again.
     */
    public LatLng location;
    public LocationClient locationClient;
    public PoiNearbySearchOption nearbyOption;

    public final LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Scan span is 122000 ms, about two minutes between fixes. The client is stopped after the
        // first fix, which starts a nearby search.
        int pingMiao = 122000;
        option.setScanSpan(pingMiao);
        return option;
    }

    @Override
    /**
     * 定位成功回调
     */
    public void onReceiveLocation(BDLocation location) {
        // A null fix is ignored, and the client keeps running on its scan span until a usable fix
        // arrives.
        if (location != null) {
            this.location = new LatLng(location.getLatitude(), location.getLongitude());
            if (locationClient != null) locationClient.stop();
            searchNearby();
        }
    }

    private void searchNearby() {
        try {

            // Without a position nothing is sent and the listener hears nothing, so loadMore
            // before any fix does nothing. Each call asks for the current page of up to 10 results
            // within a radius of 5000 around location.
            if (location != null) {
                nearbyOption = new PoiNearbySearchOption();
                nearbyOption.keyword(keyword);
                nearbyOption.pageCapacity(10);
                nearbyOption.pageNum(page);
                nearbyOption.location(location);
                nearbyOption.radius(5000);
                nearbyOption.scope(2);
                mSearch.setOnGetPoiSearchResultListener(GaodeMapPoiSearch.this);
                mSearch.searchNearby(nearbyOption);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchPoi(String keyword, IBaseModelListener<List<BaseViewModel>> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
        this.page = 1;
        this.keyword = keyword;
        try {
            // A new LocationClient is built for each searchPoi made before a fix exists.
            if (location == null) {
                locationClient = new LocationClient(ComposeBaseApplication.instance);
                //声明LocationClient类
                //注册监听函数
                locationClient.registerLocationListener(this);
                locationClient.setLocOption(createLocationOption());
                locationClient.start();
            } else {
                searchNearby();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openPoiList(String searchKeyword, String searchId) {
        // Activities are started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(ComposeBaseApplication.instance, PoiListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("searchKeyword", searchKeyword);
        intent.putExtra("searchId", searchId);
        ComposeBaseApplication.instance.startActivity(intent);
    }

    @Override
    public void openPoiDetail(String poiItem, String distance) {
        Intent intent = new Intent(ComposeBaseApplication.instance, PoiDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("poiItem", poiItem);
        intent.putExtra("distance", distance);
        ComposeBaseApplication.instance.startActivity(intent);
    }

    @Override
    /**
     * 搜索地址返回值
     */
    public void onGetPoiResult(PoiResult poiResult) {
        //获取POI检索结果
        List<BaseViewModel> data = new ArrayList<>();
        // A null result, null list or empty list reaches the listener with no data.
        if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
            // Each PoiInfo is serialised to JSON in content alongside the extracted fields.
            // Entries without detail info keep only title and content set.
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                PoiItemModel poiItemModel = new PoiItemModel();
                poiItemModel.content = GsonUtils.toJson(poiInfo);
                poiItemModel.title = poiInfo.getName();
                if (poiInfo.getPoiDetailInfo() != null) {
                    poiItemModel.lever = (float) poiInfo.getPoiDetailInfo().overallRating;
                    // Distances over 1000 are shown in kilometres with two decimals, so 2345
                    // becomes "2.35公里". Distances of 1000 or less are shown unformatted with "米",
                    // so 850 becomes "850米".
                    if (poiInfo.getPoiDetailInfo().getDistance() > 1000) {
                        poiItemModel.distance = String.format("%.2f", poiInfo.getPoiDetailInfo().getDistance() / 1000f) + "公里";
                    } else {
                        poiItemModel.distance = poiInfo.getPoiDetailInfo().getDistance() + "米";
                    }
                    poiItemModel.showEnter = false;
                    if (poiInfo.getPoiDetailInfo().getTag() != null) {
                        // Semicolon-separated tags get " | " between them, so "a;b" becomes "a |
                        // b".
                        poiItemModel.category = poiInfo.getPoiDetailInfo().getTag().replace(";", " | ");
                    }

                }
                data.add(poiItemModel);
            }
        }
        // PagingResult receives whether data is empty, whether this was page 1, and whether any
        // data came. page++ compares before it increments: the first result sees 1 and leaves page
        // at 2, so the next loadMore requests page 2 and sees false.
        iBaseModelListener.onLoadFinish(null, data, new PagingResult(data.isEmpty(), page++ == 1, data.size() > 0));


    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        // 获取Place详情页检索结果
    }


    @Override
    public String formatDistance(double slat, double slng, double elat, double elng) {
        try {
            // Arguments go to MapHelper.getDistance in the order slng, slat, elng, elat, not in
            // this method's own order. Example: 1500.0 gives "1.50公里" and 800.0 gives "800.00米";
            // any exception yields an empty string.
            double distance = MapHelper.getDistance(slng, slat, elng, elat);
            if (distance > 1000) {
                return String.format("%.2f", distance / 1000f) + "公里";
            } else {
                return String.format("%.2f", distance) + "米";
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public void loadMore() {
        // Uses the page left by the last onGetPoiResult plus the stored keyword and location; it
        // does not reset page.
        searchNearby();
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }
}
