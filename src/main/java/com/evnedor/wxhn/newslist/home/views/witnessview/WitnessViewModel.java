/*
 * Holds one list item's Witness data in a BaseViewModel, so the list can draw it.
 */
package com.evnedor.wxhn.newslist.home.views.witnessview;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 目击者：列表中的一条目击者视频（witness），点击播放，标题栏的“更多”去视听页。
 */
public class WitnessViewModel extends BaseViewModel {
    public Witness witness;
}
