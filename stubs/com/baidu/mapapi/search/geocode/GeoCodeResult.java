// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): an address-to-point result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    public LatLng getLocation() { return null; }
}
