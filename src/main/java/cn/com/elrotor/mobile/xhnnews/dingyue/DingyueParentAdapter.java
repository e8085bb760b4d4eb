/*
 * Backs a ListView of DingyueParent entries, using one row layout per entry. The row whose index
 * equals selectedPosition gets a red title on white, and the other rows are dark on transparent. A
 * marker icon shows when pinnedFlag is 1. setSelectedPosition does not redraw, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.bean.DingyueParent;

/**
 * 频道订阅页左侧的列表：“我的频道”与各频道分类，选中的一项高亮；有置顶频道的分类带标记
 */
public class DingyueParentAdapter extends BaseAdapter {
    public Context context;
    public List<DingyueParent> parents;
    /**
     * This is an index into parents. If it falls outside the list, no row is highlighted.
     */
    public int selectedPosition = 0;

    public DingyueParentAdapter(Context context, List<DingyueParent> parents) {
        this.context = context;
        this.parents = parents;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return parents.size();
    }

    @Override
    public DingyueParent getItem(int position) {
        return parents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the title colour, background and marker visibility below are set
        // again for every row, whether it is new or reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dingyue_parent, parent, false);
        }
        DingyueParent item = getItem(position);
        TextView title = convertView.findViewById(R.id.tv_parent_title);
        title.setText(item.title);
        boolean selected = position == selectedPosition;
        title.setTextColor(selected ? context.getResources().getColor(R.color.pay_red) : Color.parseColor("#333333"));
        convertView.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        convertView.findViewById(R.id.iv_parent_pinned).setVisibility(item.pinnedFlag == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
