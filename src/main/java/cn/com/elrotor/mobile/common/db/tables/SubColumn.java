/*
 * Maps one row of the sub_column table through ORMLite. The annotated public fields are the
 * columns and the getters only read them back. The database generates id on insert, so it carries
 * no meaning from the server.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A sub-column (tab) of a column page, cached in the order ("orders") the server gives.
 */
@DatabaseTable(tableName = "sub_column")
public class SubColumn implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String class_id;
    @DatabaseField
    public String title;
    @DatabaseField
    public String type;
    @DatabaseField
    public String url;
    /**
     * orders is stored as a plain int, and nothing in this class sorts by it; ordering depends on
     * how the rows are queried.
     */
    @DatabaseField
    public int orders;

    public String getClass_id() {
        return class_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getOrders() {
        return orders;
    }
}
