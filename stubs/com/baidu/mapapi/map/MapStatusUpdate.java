// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): a camera change.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
