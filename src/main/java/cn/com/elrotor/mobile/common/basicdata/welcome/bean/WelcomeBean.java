package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import java.util.List;

/**
 * The welcome ad list.
 */
public class WelcomeBean {
    /** How long a page without video stays, in milliseconds. */
    public long welcome_show_time;
    public List<WelcomeImage> pics;
}
