// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map): the map's gesture switches.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean overlookingGesturesEnabled = true;

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        this.overlookingGesturesEnabled = enabled;
    }
}
