/*
 * Channel-list response. The channels sit two levels down, at data.value, and either level may be
 * absent.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 电视/广播直播频道列表
 */
public class WatchVideoCastPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public List<WatchTvListBean> value;
    }
}
