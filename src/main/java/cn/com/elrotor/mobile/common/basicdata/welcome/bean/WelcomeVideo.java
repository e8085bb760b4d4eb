package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

/**
 * The video of a welcome ad.
 */
public class WelcomeVideo {
    public String coverUrl;
    public String videoUrl;
    /** 1: plays muted. */
    public int muted;
}
