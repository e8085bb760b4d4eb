/*
 * One hot list entry as read from JSON, plus a view model attached after parsing.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle;

import com.google.gson.annotations.SerializedName;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 24小时热榜的一条：排名、标题（视频专题用专题标题）、类型角标、栏目名；baseViewModel 是它在新闻列表中的
 * ViewModel（点击时按它跳转）。其余字段是新闻条目的字段，随 JSON 转成 NewsListBean.NewsItem。
 */
public class BenHot24ItemViewModel {
    /**
     * SerializedName maps JSON keys whose spelling or case differs from the field names, such as
     * ClassID and PublishTime.
     */
    @SerializedName("tid")
    public String tid;
    public String title;
    @SerializedName("ClassID")
    public String classId;
    @SerializedName("ClassCn")
    public String classCn;
    @SerializedName("PublishTime")
    public long publishTime;
    public String pic;
    @SerializedName("Url")
    public String url;
    public int rank;
    public int Arttype;
    public int is_video_topic;
    public String topic_title;
    /**
     * transient keeps Gson from reading or writing this field, so it stays null after parsing
     * until code assigns it.
     */
    public transient BaseViewModel baseViewModel;
}
