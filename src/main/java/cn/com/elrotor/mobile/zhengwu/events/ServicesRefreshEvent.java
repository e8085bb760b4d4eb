/*
 * A bus event that carries a single int, position, chosen by the sender.
 */
package cn.com.elrotor.mobile.zhengwu.events;

/**
 * 服务页下拉刷新：各子页（服务列表、投诉报料列表）重新加载。
 */
public class ServicesRefreshEvent {
    public int position;

    public ServicesRefreshEvent(int position) {
        this.position = position;
    }
}
