/*
 * Binds department entries to list rows, showing each department's picture and name.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.widget.ImageView;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GovDeptListAdapter extends BaseQuickAdapter<DeptListPackage.DataListBean, BaseViewHolder> {
    public GovDeptListAdapter(int layoutResId, List<DeptListPackage.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeptListPackage.DataListBean item) {
        // Rows whose layout lacks the picture view skip image loading and only get the name.
        if ((ImageView) helper.getView(R.id.item_org_iv_pic) != null) {
            // The default_pic drawable is the fallback image used by the loader.
            CommonTools.loadImage(mContext, item.getGov_pic(), (ImageView) helper.getView(R.id.item_org_iv_pic), R.drawable.default_pic, -1);
        }
        helper.setText(R.id.item_org_tv_title, item.getGov_name());
    }

    /**
     * Same as the typed constructor; extra is ignored and the list is unchecked.
     */
    public GovDeptListAdapter(int layoutResId, List data, int extra) {
        super(layoutResId, data);
    }
}
