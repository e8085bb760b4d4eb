// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): place search. No Baidu service here: each search answers, on the
// main thread, with a NETWORK_ERROR result and no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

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
        return answer();
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer();
    }

    private boolean answer() {
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(new PoiResult());
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
