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
}
