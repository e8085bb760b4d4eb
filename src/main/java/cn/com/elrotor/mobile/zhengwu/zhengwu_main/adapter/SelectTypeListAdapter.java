/*
 * Binds question-type entries to single-text rows that show each type's title.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTypeListAdapter extends BaseQuickAdapter<WenZhengTypePackage.DataListBean, BaseViewHolder> {
    public SelectTypeListAdapter(int layoutResId, List<WenZhengTypePackage.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WenZhengTypePackage.DataListBean item) {
        // Only the title is shown; the other fields of the entry are not displayed in the row.
        WenZhengTypePackage.DataListBean data = item;
        helper.setText(R.id.tv_title, data.getTitle());
    }

    /**
     * Behaves like the typed constructor; extra is ignored and the raw list is unchecked.
     */
    public SelectTypeListAdapter(int layoutResId, List data, int extra) {
        super(layoutResId, data);
    }
}
