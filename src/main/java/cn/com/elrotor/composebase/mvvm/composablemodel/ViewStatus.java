package cn.com.elrotor.composebase.mvvm.composablemodel;

/**
 * 页面（列表）的加载状态
 */
public enum ViewStatus {
    /** 首次加载或刷新中 */
    LOADING,
    /** 没有数据 */
    EMPTY,
    /** 有数据 */
    SHOW_CONTENT,
    /** 已是最后一页 */
    NO_MORE_DATA,
    /** 刷新（第一页）失败 */
    REFRESH_ERROR,
    /** 加载下一页失败 */
    LOAD_MORE_FAILED
}
