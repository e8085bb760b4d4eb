/*
 * Response of the scan-link whitelist check, read through the code field.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 扫码链接的白名单查询结果：code 为 1 表示链接在白名单内（本应用的可信网址）
 */
public class AppScanCheckResultData extends VocBaseResponse {
    public int code;
}
