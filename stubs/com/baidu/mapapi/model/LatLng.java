// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): a point in latitude and longitude.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
