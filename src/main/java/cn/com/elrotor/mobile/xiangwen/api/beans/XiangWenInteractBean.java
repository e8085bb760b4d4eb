/*
 * Response for official replies and interaction messages: data.list holds InteractViewModel items
 * and starts as an empty list once DataBean exists.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel;

/**
 * 官方回复、互动消息列表
 */
public class XiangWenInteractBean extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<InteractViewModel> list = new ArrayList<>();
    }
}
