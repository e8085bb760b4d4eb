/*
 * Binds each string to a row's text view and shows a divider under every row except the final one.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.gaodemap.R;

import java.util.List;

public class PoiDialogRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PoiDialogRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tell,item);
        // the last item has no divider line
        if(helper.getLayoutPosition()==mData.size()-1)
            helper.setGone(R.id.view_line,false);
        else
            helper.setGone(R.id.view_line,true);
    }

    public PoiDialogRvAdapter(int layoutResId, List data, int flag) {
        super(layoutResId, data);
    }
}
