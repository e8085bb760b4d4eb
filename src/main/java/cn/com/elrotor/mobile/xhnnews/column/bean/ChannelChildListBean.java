/*
 * Gson bean for a channel's sub-channels; each child keeps every field as a raw string.
 */
package cn.com.elrotor.mobile.xhnnews.column.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * A channel's sub-channels.
 */
public class ChannelChildListBean extends VocBaseResponse {
    public List<Child> data;

    public static class Child {
        public String id;
        public String classId;
        public String name;
        public String lbo;
        public String type;
    }
}
