package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * The columns shared by the two channel (subscription) tables: Dingyue_list_xhn in the special
 * build, Dingyue_list otherwise.
 */
public class Dingyue_list_base implements Serializable {
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String classId;
    @DatabaseField
    public String title;
    @DatabaseField
    public String logo;
    /** e.g. "tuijian" for the recommended channel. */
    @DatabaseField
    public String classType;
    @DatabaseField
    public String type;
    /** The source the channel's list is asked for with. */
    @DatabaseField
    public String from;
    @DatabaseField
    public String columnId;
    @DatabaseField
    public String categoryName;
    @DatabaseField
    public String lbo;
    /** The key the channel's banner list is asked for with. */
    @DatabaseField
    public String dbKey;
    /** 1: the channel can't be unsubscribed. */
    @DatabaseField
    public int isMust;
    /** 1: the user subscribed (shows it among the home tabs). */
    @DatabaseField
    public int isSubscribed;
    /** 1: the channel is new. */
    @DatabaseField
    public int isNew;
    /** 1: pinned at the front of the tabs. */
    @DatabaseField
    public int pinned;
    /** The position among the tabs. */
    @DatabaseField
    public int orders;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getClassType() {
        return classType;
    }

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLbo() {
        return lbo;
    }

    public int getIsMust() {
        return isMust;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public int getSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(int subscribed) {
        this.isSubscribed = subscribed;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getPinned() {
        return pinned;
    }

    public int getOrder() {
        return orders;
    }
}
