/*
 * One live channel. It is Serializable, so it can be put into an Intent extra or a Bundle.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import java.io.Serializable;

/**
 * 一个电视/广播直播频道
 */
public class WatchTvListBean implements Serializable {
    public String id;
    public String title;
    public String url;
    public String pic;
}
