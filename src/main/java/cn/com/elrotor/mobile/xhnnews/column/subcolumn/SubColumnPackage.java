package cn.com.elrotor.mobile.xhnnews.column.subcolumn;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;

/**
 * A channel's sub-columns (the tabs of SubColumnTabActivity), in their order.
 */
public class SubColumnPackage extends VocBaseResponse {
    public List<SubColumn> datas;
}
