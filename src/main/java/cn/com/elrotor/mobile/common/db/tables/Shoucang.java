package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A favourite (收藏) kept on the device: one row per item (newsID, ClassID and zt, the item's
 * kind flag), with what the favourites list shows.
 */
@DatabaseTable(tableName = "shoucang")
public class Shoucang implements Serializable {
    @DatabaseField(generatedId = true)
    public int ID;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String newsID;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String ClassCn;
    @DatabaseField
    public int zt;
    @DatabaseField
    public int flag;
    @DatabaseField
    public int IsAtlas;
    @DatabaseField
    public int IsPic;
    @DatabaseField
    public int IsBigPic;
    @DatabaseField
    public String BigPic;
    @DatabaseField
    public String pic;
    @DatabaseField
    public String ImageUrl1;
    @DatabaseField
    public String ImageUrl2;
    @DatabaseField
    public String ImageUrl3;
    @DatabaseField
    public long PublishTime;
    @DatabaseField
    public String title;
    @DatabaseField
    public String Url;
    @DatabaseField
    public String from;
    @DatabaseField
    public int itemType;
    @DatabaseField
    public String video;
    @DatabaseField
    public String livePackage;
    /** When it was added, in ms. */
    @DatabaseField
    public long addTime;

    public Shoucang() {
    }

    public Shoucang(int i) {
    }
}
