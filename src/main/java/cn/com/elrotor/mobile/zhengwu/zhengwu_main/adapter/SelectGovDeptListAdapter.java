/*
 * Binds department entries to single-text rows that show only the department name.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectGovDeptListAdapter extends BaseQuickAdapter<DeptListPackage.DataListBean, BaseViewHolder> {
    public SelectGovDeptListAdapter(int layoutResId, List<DeptListPackage.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeptListPackage.DataListBean item) {
        // Only gov_name is shown; the other fields of the entry are not displayed in the row.
        DeptListPackage.DataListBean data = item;
        helper.setText(R.id.tv_title, data.getGov_name());
    }

    /**
     * Behaves like the typed constructor; extra is ignored and the raw list is unchecked.
     */
    public SelectGovDeptListAdapter(int layoutResId, List data, int extra) {
        super(layoutResId, data);
    }
}
