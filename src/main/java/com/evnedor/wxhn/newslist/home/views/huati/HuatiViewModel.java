/*
 * Plain holder for a topic item's name and description, which HuatiView.setData receives.
 */
package com.evnedor.wxhn.newslist.home.views.huati;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 话题：列表中的一个讨论话题（话题名与简介），点击进入话题页（router）。
 */
public class HuatiViewModel extends BaseViewModel {
    public String title;
    /** 话题简介 */
    public String desc;
}
