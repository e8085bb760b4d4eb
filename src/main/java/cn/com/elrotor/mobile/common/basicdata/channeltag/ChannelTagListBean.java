package cn.com.elrotor.mobile.common.basicdata.channeltag;

import java.util.List;

/**
 * 频道标签列表：频道（Clas）及其子频道
 */
public class ChannelTagListBean {
    public List<Clas> data;

    public static class Clas {
        public String id;
        public String classId;
        public String name;
        public String lbo;
        public String type;
    }
}
