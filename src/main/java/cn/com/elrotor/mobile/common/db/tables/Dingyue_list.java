package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel of the XhnCloud build.
 */
@DatabaseTable(tableName = "dingyue_list")
public class Dingyue_list extends Dingyue_list_base {
}
