/*
 * Holds one article's detail as a row of the news_detail table, keyed by ID. The table is among
 * those NewsDBHelper creates. Every field is a public column read and written directly. Nested
 * parts are String columns holding JSON text, and counts and flags are int columns. Because all
 * fields are public with no checks, any of them may be null or 0 in a new or partly filled object.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A news article's detail as the app keeps it. Nested lists and objects of the server's answer
 * (video, tuji, related, comment, ...) are kept as JSON text.
 */
@DatabaseTable(tableName = "news_detail")
public class News_detail implements Serializable {
    /**
     * ID is the row's primary key and is not generated, so it must be set before the row is
     * stored. Storing two details with the same ID targets one row.
     */
    @DatabaseField(id = true)
    public String ID;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String desc;
    @DatabaseField
    public int flag;
    @DatabaseField
    public String ClassStore;
    @DatabaseField
    public int isStore;
    @DatabaseField
    public String Source;
    @DatabaseField
    public String title;
    @DatabaseField
    public String editor_text;
    @DatabaseField
    public String share_desc;
    @DatabaseField
    public String share_img;
    @DatabaseField
    public String channelId;
    @DatabaseField
    public String channelName;
    /** the type of that channel (the column list's type) */
    @DatabaseField
    public String channelType;
    @DatabaseField
    public String icon_like;
    @DatabaseField
    public String icon_liked;
    @DatabaseField
    public String Content;
    @DatabaseField
    public String content_text;
    @DatabaseField
    public String Editor;
    @DatabaseField
    public String Author;
    @DatabaseField
    public long PublishTime;
    @DatabaseField
    public String ClassCn;
    @DatabaseField
    public String absContent;
    @DatabaseField
    public String Url;
    @DatabaseField
    public String pic;
    @DatabaseField
    public int IsPic;
    /**
     * zt is an int here, whereas ShoucangUtil matches the favourite zt as its decimal text, with
     * empty text counting as 0.
     */
    @DatabaseField
    public int zt;
    @DatabaseField
    public String video;
    @DatabaseField
    public String replynumber;
    @DatabaseField
    public int Hits;
    @DatabaseField
    public String readString;
    @DatabaseField
    public int css_type;
    @DatabaseField
    public int reply;
    @DatabaseField
    public int zan;
    @DatabaseField
    public int isreply;
    @DatabaseField
    public int issupport;
    @DatabaseField
    public int isGoushou;
    @DatabaseField
    public int tnum;
    @DatabaseField
    public String tuji;
    @DatabaseField
    public String tuji_info;
    @DatabaseField
    public String img;
    @DatabaseField
    public String audio;
    @DatabaseField
    public String contentvideo;
    @DatabaseField
    public String pushlist;
    @DatabaseField
    public String huati;
    @DatabaseField
    public String related;
    @DatabaseField
    public String related_title;
    @DatabaseField
    public String adimg;
    @DatabaseField
    public String comment;
    @DatabaseField
    public int news_type;
    @DatabaseField
    public int can_ask;
    @DatabaseField
    public int is_topic;
    @DatabaseField
    public String topic;
    @DatabaseField
    public String reporter;
    /** 1 when the article belongs to a self-media account (自媒体号) */
    @DatabaseField
    public int is_media;
    /** that account (zimeitihao.Media) as JSON text */
    @DatabaseField
    public String media;

    /**
     * ORMLite builds row objects through this no-argument constructor before filling their fields
     * from a query, so it has to stay.
     */
    public News_detail() {
    }
}
