/*
 * Leader-list response. Its constructor wraps a list of leaders that is already built as data.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 融媒体平台领导列表
 */
public class XhnRmtLeaderListBean extends VocBaseResponse {
    public List<XhnRmtLeader> data;

    public XhnRmtLeaderListBean(List<XhnRmtLeader> data) {
        this.data = data;
    }
}
