// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): geocoding callback.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
