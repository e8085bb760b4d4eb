/*
 * Response body that carries a list of XZ_leader rows in data; getLeaderData returns that same
 * list, which may be null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;

/**
 * 领导列表
 */
public class XhnCloudXiangZhengLeadBean extends VocBaseResponse {
    public List<XZ_leader> data;

    public List<XZ_leader> getLeaderData() {
        return data;
    }
}
