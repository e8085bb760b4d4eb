package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One welcome ad as the server sends it. Numbers come as text.
 */
public class WelcomeImage {
    @SerializedName("ID")
    public String iD;
    public String imageUrl;
    public String url;
    public String type;
    public WelcomeVideo video;
    public String direct;
    public String banner;
    public String width;
    public String height;
    public String tag;
}
