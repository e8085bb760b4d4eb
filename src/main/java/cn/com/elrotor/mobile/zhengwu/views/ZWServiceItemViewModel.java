/*
 * Serializable holder for one service entry: id, title, picture reference and url, all as strings.
 */
package cn.com.elrotor.mobile.zhengwu.views;

import java.io.Serializable;

/**
 * 服务页（省级服务）的一项：名称、图标和打开的网址。
 */
public class ZWServiceItemViewModel implements Serializable {
    public String id;
    public String title;
    public String pic;
    public String url;
}
