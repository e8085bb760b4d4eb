// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
    public PoiDetailInfo poiDetailInfo;

    public String getUid() { return uid; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getPhoneNum() { return phoneNum; }
    public LatLng getLocation() { return location; }
    public PoiDetailInfo getPoiDetailInfo() { return poiDetailInfo; }
}
