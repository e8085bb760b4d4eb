package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.io.Serializable;

/**
 * A witness (目击) video as the server lists it. Flags (is_jing, is_top, is_vip) are "1" when set;
 * upvote is the like count. The witness lists show it as a list item.
 */
public class Witness extends BaseViewModel implements Serializable {
    public String id;
    public String userid;
    public String username;
    public String avator;
    public String title;
    public String content;
    public String content_tag;
    public String picture;
    public String video;
    public String url;
    public String classid;
    public String class_ids;
    public String classname;
    public String location;
    public String addtime;
    public String comment;
    public String upvote;
    public String is_jing;
    public String is_top;
    public String is_vip;
    public int duration;
    public boolean isZan;
    public boolean isShowLocation;
    /** Opened from a news list (shows the news tag). */
    public boolean isFromNewsList;
}
