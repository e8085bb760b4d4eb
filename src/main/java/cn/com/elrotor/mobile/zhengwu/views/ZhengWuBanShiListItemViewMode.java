/*
 * BaseViewModel holding one row's id, title, pic and url, all four of which
 * ZhengwuBanshiListItemView uses on click.
 */
package cn.com.elrotor.mobile.zhengwu.views;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 办事列表的一项（服务子页的一行）：名称、图标和打开的网址。
 */
public class ZhengWuBanShiListItemViewMode extends BaseViewModel {
    public String id;
    public String title;
    public String pic;
    public String url;
}
