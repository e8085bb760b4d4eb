package cn.com.elrotor.mobile.xhnnews.detail.bean;

/**
 * A picture in an article's body.
 */
public class IMG {
    public String url;
    public String title;
}
