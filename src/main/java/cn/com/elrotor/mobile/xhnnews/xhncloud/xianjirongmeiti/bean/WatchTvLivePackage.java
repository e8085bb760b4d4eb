package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 看电视：直播列表的应答
 */
public class WatchTvLivePackage extends VocBaseResponse {
}
