/*
 * Nested JSON shape: Response.data is a list of SectionBean, each SectionBean holds a list of
 * Section, and each Section holds a title and SectionItemData entries.
 */
package cn.com.elrotor.loginutil.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/** 个人中心的分区配置：第一个分区是功能区，第二个是服务区 */
public class SectionBean {
    public List<Section> sections;

    public static class Section {
        public String title;
        public List<SectionItemData> items;
    }

    /** 个人中心分区接口的返回 */
    public static class Response extends VocBaseResponse {
        public List<SectionBean> data;
    }
}
