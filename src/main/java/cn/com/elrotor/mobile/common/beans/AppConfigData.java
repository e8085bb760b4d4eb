package cn.com.elrotor.mobile.common.beans;

import java.util.List;

/**
 * The app config. Plain public fields, so both Gson and Moshi's reflective adapter can read and
 * write it.
 */
public class AppConfigData {
    /** "gray" greys out the whole app. */
    public String theme;
    /** 1 when an update is required. */
    public Integer update;
    public Integer captcha_switch;
    public Integer showAlibaba;
    public Integer lbo_time;
    /** 1: the password login is offered. */
    public Integer show_password_login;
    /** Hosts a scheme link may come from; allowSchemeToast: those that get a toast. */
    public List<String> allowScheme;
    public List<String> allowSchemeToast;
    public List<String> refreshBg;
    public List<String> uidComemt;
    public List<RefreshBgImage> refreshBgImage;
    public List<Tab> tabs;
    public List<TopTab> top_tabs;
    public Detail detail;
    public ShortVideo shortVideo;
    public MoshiNewsTopBg newsTopBg;
    public MoshiHuodong huodong;
    public Agent agent;
    /** 电视直播、广播直播入口的栏目 id */
    public int tv_cate_id;
    public int radio_cate_id;

    public Integer getCaptcha_switch() {
        return captcha_switch;
    }

    public Integer getShowAlibaba() {
        return showAlibaba;
    }

    public Integer getLbo_time() {
        return lbo_time;
    }

    public static class RefreshBgImage {
        public String imageUrl;
    }

    public static class Tab {
        public String id;
        public List<ShortVideoNavBean> shortVideo;
    }

    public static class TopTab {
        public String logo;
        public String logo_selected;
        public Style style;
    }

    public static class Style {
        public String background;
    }

    /** CSS and JavaScript injected into news detail pages. */
    public static class Detail {
        public String contentCss;
        public String contentJs;
    }

    public static class ShortVideo {
        /** Seconds. */
        public Integer recordMaxDuration;
        public Integer videoMaxSize;
        public String shortVideoWatermark;
    }

    public static class Agent {
        public String status;
        public String homeIcon;
    }
}
