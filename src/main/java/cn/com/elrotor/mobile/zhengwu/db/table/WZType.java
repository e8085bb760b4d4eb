/*
 * ORMLite row for the wz_type table, keyed by id, with a title and an org_id that callers set
 * through setOrg_id.
 */
package cn.com.elrotor.mobile.zhengwu.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 投诉报料的一个类型（投诉报料列表页的一个标签）；本地保存一份，离线时也能显示标签。
 * org_id 是打开列表时指定的机构，不来自服务器。
 */
@DatabaseTable(tableName = "wz_type")
public class WZType implements Serializable {
    /**
     * id = true makes this field the table's primary key, so two stored types cannot share an id.
     */
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String title;
    @DatabaseField
    public String org_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
