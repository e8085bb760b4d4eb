// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): how the own location is drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }
}
