// Stand-in for the Baidu Location SDK (com.baidu.lbsyun:BaiduMapSDK_Location): the options of a location request.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean openGps;
    private boolean isNeedAddress;
    private boolean isNeedAltitude;
    private boolean isNeedLocationDescribe;
    private boolean isNeedLocationPoiList;
    private boolean needDeviceDirect;
    private boolean locationNotify;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public int getScanSpan() { return scanSpan; }
    /**
     * This stub only stores the span, and start() reports once, while in the SDK a span of 1000 ms
     * or more makes a started client locate again at that interval.
     */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public boolean isOpenGps() { return openGps; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setIsNeedAltitude(boolean need) { this.isNeedAltitude = need; }
    public void setIsNeedLocationDescribe(boolean need) { this.isNeedLocationDescribe = need; }
    public void setIsNeedLocationPoiList(boolean need) { this.isNeedLocationPoiList = need; }
    public void setNeedDeviceDirect(boolean need) { this.needDeviceDirect = need; }
    public void setLocationNotify(boolean notify) { this.locationNotify = notify; }
    public void setIgnoreKillProcess(boolean ignore) { this.ignoreKillProcess = ignore; }
    public void SetIgnoreCacheException(boolean ignore) { this.ignoreCacheException = ignore; }
}
