package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * A leader of the government (乡政) directory. show_resume and class_status are "1" when the
 * leader's résumé page and related news page exist.
 */
@DatabaseTable(tableName = "xz_leader")
public class XZ_leader implements Serializable {
    @DatabaseField(id = true)
    public String id;
    /** The leader shown before a refresh of this one. */
    @DatabaseField
    public String leaderId;
    @DatabaseField
    public String title;
    /** The name shown. */
    @DatabaseField
    public String keyWords;
    @DatabaseField
    public String absContent;
    @DatabaseField
    public String picUrl;
    @DatabaseField
    public String show_resume;
    @DatabaseField
    public String class_status;
    @DatabaseField
    public String ShareUrl;
    /** The leader's latest news. */
    public List<News_list> newsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getAbsContent() {
        return absContent;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
