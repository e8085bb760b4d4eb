/*
 * Works on its own ArrayList copy of the list passed in, so edits never touch the caller's list.
 * DragGrid drives a drag through holdPosition and exchange, then calls setShowDropItem on release.
 * Removal takes two steps, setRemove and then remove. A cell is drawn with empty text and no
 * badge, leaving a gap, when it is at holdPosition or removePosition, or when it is the last cell
 * while isVisible is false.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * “我的频道”格子的 adapter：持有一份频道列表的副本，编辑时可拖动换位、点击移出
 */
public class DragAdapter<T extends Dingyue_list_base> extends BaseAdapter {
    public Context context;
    /** 当前的频道排列（原列表的副本，保存时与原列表比较） */
    public List<T> channelList;
    /** 排列或增删有变化 */
    public boolean isListChanged = false;
    /** 拖动中的频道所在的位置（-1：没有拖动） */
    public int holdPosition = -1;
    /** 最后一项是否显示（新加入的频道在飞入动画结束前不显示） */
    public boolean isVisible = true;
    /** 将要移出的位置（-1：没有） */
    public int removePosition = -1;
    public boolean editMode = false;

    public DragAdapter(Context context, List<T> channelList) {
        this.context = context;
        this.channelList = new ArrayList<>(channelList);
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public T getItem(int position) {
        return channelList != null && position >= 0 && position < channelList.size() ? channelList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored. No colour carries
        // over from an earlier cell, which is why the grey colour below is only ever set and never
        // reset.
        View view = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);
        TextView titleView = view.findViewById(R.id.text_item);
        ImageView newBadge = view.findViewById(R.id.iv_new);
        T channel = getItem(position);
        titleView.setText(channel.getTitle());
        newBadge.setVisibility(channel.getIsNew() == 1 ? View.VISIBLE : View.GONE);
        // 编辑时必选频道不能移出，显示为灰色
        if (editMode && isFixedItem(position)) {
            titleView.setTextColor(Color.parseColor("#999999"));
        }
        // Example: with five channels and isVisible false, position 4 is blanked. With
        // holdPosition 2, the dragged channel leaves an empty cell at index 2, and that cell moves
        // with each exchange.
        if (position == holdPosition || (!isVisible && position == channelList.size() - 1) || position == removePosition) {
            titleView.setText("");
            newBadge.setVisibility(View.GONE);
        }
        return view;
    }

    /** 必选频道：不能移出，也不能拖动 */
    public boolean isFixedItem(int position) {
        T channel = getItem(position);
        return channel != null && channel.getIsMust() == 1;
    }

    public void addItem(T channel) {
        channelList.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    /** 拖动中的频道从 from 换到 to */
    public void exchange(int from, int to) {
        // Removing and then inserting shifts the channels in between. Moving from 1 to 3 in
        // [A,B,C,D,E] gives [A,C,D,B,E], and holdPosition follows the channel to index 3.
        T channel = getItem(from);
        channelList.remove(from);
        channelList.add(to, channel);
        holdPosition = to;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /** 拖动结束，显示放下的频道 */
    public void setShowDropItem() {
        holdPosition = -1;
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    /** 移出 setRemove 标记的频道 */
    public void remove() {
        // removePosition must already have been set by setRemove. It is reset to -1 afterwards, so
        // no cell stays blank.
        channelList.remove(removePosition);
        removePosition = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    public List<T> getChannelList() {
        return channelList;
    }

    public void setVisible(boolean visible) {
        // This does not call notifyDataSetChanged, so the change shows on the next redraw.
        isVisible = visible;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
