package cn.com.elrotor.mobile.common.beans;

/**
 * The news page top background from the app config: bg is the image shown, bgAndroid the
 * Android-specific image the action bar uses.
 */
public class MoshiNewsTopBg {
    public String bg;
    public String bgAndroid;
}
