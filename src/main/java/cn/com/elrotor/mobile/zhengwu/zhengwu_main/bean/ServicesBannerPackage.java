/*
 * Response carrying the service page's banner ads as a list of News_ad under data.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.News_ad;

import java.util.ArrayList;

/**
 * 服务页顶部的轮播图
 */
public class ServicesBannerPackage extends VocBaseResponse {
    public ArrayList<News_ad> data;
}
