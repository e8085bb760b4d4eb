package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel of the special (XhnRmt) build.
 */
@DatabaseTable(tableName = "dingyue_list_xhn")
public class Dingyue_list_xhn extends Dingyue_list_base {
}
