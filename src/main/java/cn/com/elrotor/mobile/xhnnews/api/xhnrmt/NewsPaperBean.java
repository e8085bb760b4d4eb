package cn.com.elrotor.mobile.xhnnews.api.xhnrmt;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * The newspapers of the digital newspaper page: each with its page url and its icons in the bottom
 * bar (plain and selected).
 */
public class NewsPaperBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        public List<NewsPaper> list;
    }

    public static class NewsPaper {
        public String title;
        public String url;
        public String icon;
        public String selectedIcon;
    }
}
