/*
 * An article row from the topic package; tagId ties it to the Xhn_Zhuanti_Tag whose id matches.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import com.google.gson.annotations.SerializedName;

/**
 * 专题的一条稿件，tagid 为它所在的栏目
 */
public class Xhn_Zhuanti_Data extends NewsListBean.NewsItem {
    @SerializedName("tagid")
    public String tagId;
}
