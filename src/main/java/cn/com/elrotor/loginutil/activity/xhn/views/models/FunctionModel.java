/*
 * Plain mutable holder read by FunctionView; clickListener may stay null, and the cell then
 * ignores taps.
 */
package cn.com.elrotor.loginutil.activity.xhn.views.models;

import android.view.View;

/** 个人中心网格中的一格：标题、图标、链接、副标题，点击时调用 clickListener */
public class FunctionModel {
    public String title;
    public String icon;
    public String url;
    public String subtitle;
    public View.OnClickListener clickListener;
}
