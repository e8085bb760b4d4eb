/*
 * Tells list items whether their list is scrolling or has stopped.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel;

/**
 * 列表是否正在滚动
 */
public enum ListScrollStatus {
    SCROLLING,
    STOPPED
}
