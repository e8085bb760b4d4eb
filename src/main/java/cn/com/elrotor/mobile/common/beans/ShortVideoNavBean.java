package cn.com.elrotor.mobile.common.beans;

/**
 * One short-video navigation entry of the app config tab with id "3": type "1" is the witness
 * list, "2" the video live list, anything else a web page at url.
 */
public class ShortVideoNavBean {
    public String type;
    public String title;
    public String url;
}
