// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): place search. Baidu's service can't be had here: each search
// answers, on the main thread, from the stand-in's own place list (StandInPlaces). A city search gives the places of that city whose name,
// address or category holds the keyword, in the list's order; a nearby search the places within the radius (1000 m where none is set) that
// hold the keyword (any, where none is given), nearest first, each with its distance. Pages count from 0, as the SDK's do; no place
// answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : StandInPlaces.all()) {
            boolean inCity = !option.cityLimit || info.city.contains(option.city) || option.city.contains(info.city);
            if (inCity && StandInPlaces.matches(info, option.keyword)) {
                found.add(info);
            }
        }
        return answer(StandInPlaces.page(found, option.pageNum, option.pageCapacity));
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : StandInPlaces.around(option.location, option.radius < 0 ? 1000 : option.radius)) {
            if (option.keyword == null || StandInPlaces.matches(info, option.keyword)) {
                found.add(info);
            }
        }
        return answer(StandInPlaces.page(found, option.pageNum, option.pageCapacity));
    }

    private boolean answer(List<PoiInfo> places) {
        PoiResult result = new PoiResult();
        if (places.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = places;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
