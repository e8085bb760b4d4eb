/*
 * Response body of the topic-package request; data holds the topic and may be null.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 专题接口（ApixhncloudZhuantiApiInterface.getZhuantiPackage）的应答：data 为专题
 */
public class XhnCloudZhuantiPackage extends VocBaseResponse {
    public Xhn_Zhuanti data;
}
