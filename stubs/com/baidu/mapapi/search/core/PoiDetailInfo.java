// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): the details of a place.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {
    public double overallRating;
    private int distance;
    private String tag;

    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
