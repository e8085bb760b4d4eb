package cn.com.elrotor.mobile.common.beans;

import java.util.List;

/**
 * The campaign ("huodong") block of the app config. It is stored as JSON for the campaign pop-up
 * and float view, which read its list (Huodong.list).
 */
public class MoshiHuodong {
    public List<Item> list;

    /** 一个活动：标题、图片与活动页地址 */
    public static class Item {
        public String title;
        public String pic;
        public String url;
    }
}
