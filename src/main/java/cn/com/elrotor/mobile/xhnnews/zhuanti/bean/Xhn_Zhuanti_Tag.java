/*
 * One topic tag as parsed from JSON. id is matched against each article's tagId, and total arrives
 * as a string, not a number.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 专题的一个栏目（标签）：total 为栏目下的稿件总数（应答的 data 里只带前几条）
 */
public class Xhn_Zhuanti_Tag {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("total")
    public String total;
}
