/*
 * The lifecycle states of the page that holds a list item.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel;

/**
 * 列表条目所在页面的生命周期状态（随页面 Lifecycle 事件更新）
 */
public enum ComposableStatus {
    ON_CREATED,
    ON_STARTED,
    ON_RESUMED,
    ON_PAUSED,
    ON_STOPPED,
    ON_DESTROYED
}
