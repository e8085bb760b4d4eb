package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import com.google.gson.JsonElement;

/**
 * The news detail answer. data holds the article; Content is Base64-encoded HTML. The lists and
 * objects (related, comment, adimg, pushlist, huati, video, tuji, IMG, audio, contentvideo) are kept
 * as JSON and stored as JSON text on News_detail.
 */
public class NewsDetailPackage extends VocBaseResponse {
    public Data data;
    public JsonElement related;
    public JsonElement comment;
    public JsonElement adimg;
    public JsonElement pushlist;
    public JsonElement huati;

    public static class Data {
        public String ID;
        public String ClassID;
        public String desc;
        public int flag;
        public String ClassStore;
        public int isStore;
        public String Source;
        public JsonElement related;
        /** The heading of the related items. */
        public String related_title;
        public JsonElement comment;
        public JsonElement adimg;
        public JsonElement pushlist;
        public JsonElement huati;
        public String title;
        public String editor_text;
        public String share_desc;
        public String share_img;
        public String ParentID;
        public String ParentName;
        public String icon_like;
        public String icon_liked;
        public String Content;
        public String content_text;
        public String Editor;
        public String Author;
        public long PublishTime;
        public String ClassCn;
        public String absContent;
        public String Url;
        public String pic;
        public String IsPic;
        public int zt;
        public JsonElement video;
        public String replynumber;
        public int Hits;
        public int css_type;
        public int reply;
        public int support;
        public int isreply;
        public int issupport;
        /** 1: readers may ask the reporter about it. */
        public int can_ask;
        public int isindex;
        public String tnum;
        public JsonElement tuji;
        public String tuji_info;
        public JsonElement IMG;
        public JsonElement audio;
        public JsonElement contentvideo;
        public JsonElement reporter;
        /** 1: an article of a self-media account (自媒体号), which media names. */
        public int is_media;
        public JsonElement media;
    }
}
