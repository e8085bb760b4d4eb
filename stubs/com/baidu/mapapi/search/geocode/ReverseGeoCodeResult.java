// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): a point-to-address result with the places around the point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    List<PoiInfo> poiList;
    String address;

    public List<PoiInfo> getPoiList() { return poiList; }
    public String getAddress() { return address; }
}
