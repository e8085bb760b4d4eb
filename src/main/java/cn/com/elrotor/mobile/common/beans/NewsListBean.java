package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a news list as the server sends it: the items (data), and on the first page the
 * channel's banners, pinned and hot items, leader block and menu. lasttime goes with the next
 * page's request.
 */
public class NewsListBean extends VocBaseResponse implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public List<NewsItem> data;
        /** The items in the special build's answer. */
        public List<NewsItem> value;
        public List<NewsItem> top_data;
        public List<NewsItem> hot_data;
        public List<NewsItem> banner_data;
        public LeaderData leader_data;
        public JsonElement menu;
        public String lasttime;
        /** The number of items the list holds in all. */
        public int total;
    }

    public static class LeaderData implements Serializable {
        public List<NewsItem> data;
        public String img_url;
        public String url;
    }

    /** One item; the names are the server's. */
    public static class NewsItem implements Serializable {
        @SerializedName("tid")
        public String tId;
        @SerializedName("ID")
        public String iD;
        public String title;
        @SerializedName("ClassID")
        public String classId;
        @SerializedName("ClassCn")
        public String classCn;
        @SerializedName("PublishTime")
        public long publishTime;
        public long pushtime;
        @SerializedName("IsPic")
        public int isPic;
        @SerializedName("IsAtlas")
        public int isAtlas;
        @SerializedName("IsBigPic")
        public int isBigPic;
        @SerializedName("BigPic")
        public String bigPic;
        public String pic;
        public String ypic;
        @SerializedName("ImageUrl1")
        public String imageUrl1;
        @SerializedName("ImageUrl2")
        public String imageUrl2;
        @SerializedName("ImageUrl3")
        public String imageUrl3;
        public int reply;
        public String replynumber;
        @SerializedName("Url")
        public String url;
        public String biaoqian;
        public int tnum;
        public int zt;
        public int flag;
        public String from;
        public String absContent;
        public String keyword;
        /** The video collection the item belongs to. */
        public String collection_id, collection_title, collection_url;
        public String title_tag;
        public String title_tag_color;
        public List<String> title_tag_bgcolor;
        public String statusdirect;
        public JsonElement video;
        public JsonElement live;
        /** The vote of a vote item (its id, title, max choices and options with their counts). */
        public JsonElement vote;
        /** The smart card of a smart-card item (its title, tags and news, SmartCardBean). */
        public JsonElement smartCard;
        /** The witness video of a witness item (IsAtlas 21, Witness). */
        public JsonElement witness;
        /** The sub-items of a group item. */
        public List<NewsItem> data;
    }

    /** A related item of a news detail. */
    public static class NewsItemRelated extends NewsItem {
    }
}
