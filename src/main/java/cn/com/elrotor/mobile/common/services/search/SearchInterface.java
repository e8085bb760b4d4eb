/*
 * Two callbacks: onSearchInput receives the text, and onSearchCancel carries no data.
 */
package cn.com.elrotor.mobile.common.services.search;

public interface SearchInterface {
    /**
     * 搜索输入
     */
    void onSearchInput(String content);

    /**
     * 点击 取消搜索按钮
     */
    void onSearchCancel();

}
