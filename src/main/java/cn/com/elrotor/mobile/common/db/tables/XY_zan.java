/*
 * ORMLite record that pairs a caller-supplied string key with a boolean flag; the int constructor
 * ignores its argument and sets nothing.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class XY_zan implements Serializable {

    private static final long serialVersionUID = -4095377117103072830L;

    /**
     * id = true makes this the primary key, so the caller must set it before saving, and it is not
     * generated.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public boolean isZan;

    public XY_zan() {
    }

    public XY_zan(int i) {
    }
}
