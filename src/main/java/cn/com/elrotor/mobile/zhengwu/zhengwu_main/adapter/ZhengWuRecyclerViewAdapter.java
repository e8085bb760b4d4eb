/*
 * Binds ZWItemViewModel rows into item_zhengwu_tousu. convert copies the title, content,
 * department, type, time, status and reply into their text views, then sets the reply view's
 * visibility flag from whether a reply exists.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 投诉报料列表：标题、内容、部门、类型、时间和回复状态，有回复时显示回复。
 */
public class ZhengWuRecyclerViewAdapter extends BaseQuickAdapter<ZWItemViewModel, BaseViewHolder> {
    public ZhengWuRecyclerViewAdapter(List<ZWItemViewModel> data) {
        super(R.layout.item_zhengwu_tousu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ZWItemViewModel item) {
        helper.setText(R.id.item_zw_title, item.title);
        helper.setText(R.id.item_zw_content, item.content);
        helper.setText(R.id.item_zw_gov, item.gov_name);
        helper.setText(R.id.item_zw_type, item.type_name);
        helper.setText(R.id.item_zw_time, item.time);
        helper.setText(R.id.item_zw_status, item.status);
        helper.setText(R.id.item_zw_reply, item.reply);
        // The flag is true only for a reply that is both non-null and non-empty, so an empty
        // string counts as no reply.
        helper.setGone(R.id.item_zw_reply, item.reply != null && !item.reply.isEmpty());
    }
}
