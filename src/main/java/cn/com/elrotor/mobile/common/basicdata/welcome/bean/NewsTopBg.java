package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

/**
 * The news page top background, as ThemeManager keeps it (same fields as MoshiNewsTopBg).
 */
public class NewsTopBg {
    public String bg;
    public String bgAndroid;
}
