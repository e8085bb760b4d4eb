/*
 * Opens a column by id and title, or one detail item by id.
 */
package cn.com.elrotor.mobile.common.services;

/**
 * 政务模块服务
 */
public interface IZhengWuService {
    void openColumn(String columnId, String title);

    void openDetail(String id);
}
