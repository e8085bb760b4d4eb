// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): a place search around a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Scope is stored unread here; in the SDK, scope 2 adds place details.
 */
public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int radius = -1;
    int pageCapacity = 10;
    int pageNum;
    int scope = 1;

    public PoiNearbySearchOption keyword(String keyword) { this.keyword = keyword; return this; }
    public PoiNearbySearchOption location(LatLng location) { this.location = location; return this; }
    public PoiNearbySearchOption radius(int radius) { this.radius = radius; return this; }
    public PoiNearbySearchOption pageCapacity(int pageCapacity) { this.pageCapacity = pageCapacity; return this; }
    public PoiNearbySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }
    public PoiNearbySearchOption scope(int scope) { this.scope = scope; return this; }
}
