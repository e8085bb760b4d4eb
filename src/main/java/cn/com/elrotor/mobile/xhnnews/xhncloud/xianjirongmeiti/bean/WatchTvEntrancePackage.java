package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 看电视：入口的应答
 */
public class WatchTvEntrancePackage extends VocBaseResponse {
}
