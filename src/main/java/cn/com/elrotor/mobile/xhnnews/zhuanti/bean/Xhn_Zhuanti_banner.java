/*
 * One topic banner as parsed from JSON. ZhuantiModel copies every field into a Zhuanti_banner and
 * marks it type 0 only when tid is non-empty.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 专题头部的一张轮播图：点击打开 tid（classid 栏目）的稿件，或 url
 */
public class Xhn_Zhuanti_banner {
    @SerializedName("title")
    public String title;
    @SerializedName("pic")
    public String pic;
    @SerializedName("url")
    public String url;
    @SerializedName("tid")
    public String tid;
    @SerializedName("classid")
    public String classid;
    @SerializedName("zt")
    public int zt;
}
