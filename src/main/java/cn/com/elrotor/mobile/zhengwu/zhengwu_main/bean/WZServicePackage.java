/*
 * Response with the province-level services as a list under datas rather than data, unlike the
 * other responses in this package.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.zhengwu.views.ZWServiceItemViewModel;

import java.util.ArrayList;

/**
 * 服务页的省级服务
 */
public class WZServicePackage extends VocBaseResponse {
    public ArrayList<ZWServiceItemViewModel> datas;
}
