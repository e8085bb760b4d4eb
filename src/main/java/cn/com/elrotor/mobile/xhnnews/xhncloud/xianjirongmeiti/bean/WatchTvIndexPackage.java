package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 看电视：首页的应答
 */
public class WatchTvIndexPackage extends VocBaseResponse {
}
