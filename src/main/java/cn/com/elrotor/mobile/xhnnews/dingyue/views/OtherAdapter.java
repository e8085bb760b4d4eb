/*
 * Feeds a grid with subscription category rows of either table type, showing each title with a new
 * badge and sizing the text by title length. The list is shared by reference with the caller.
 * addItem, insertItem and removePendingItem change it in place and redraw. A removal is staged by
 * setPendingRemovePosition, which blanks that cell's title, before removePendingItem deletes the
 * row.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.List;

public class OtherAdapter<T extends Dingyue_list_base> extends BaseAdapter {
    public Context context; // 上下文
    public List<T> items; // 初始的item
    /**
     * Both hold the views of the row that getView bound most recently.
     */
    public ImageView newBadge;
    public TextView titleView;
    /*** 是否可编辑 */
    public boolean editable = true;
    /*** 预备删除的position */
    public int pendingRemovePosition = -1;

    public OtherAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for a null or empty list instead of indexing into it.
        return items == null || items.size() == 0 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setEditable(boolean visibility) {
        this.editable = visibility;
    }

    public boolean isEditable() {
        return editable;
    }


    public void addItem(T dataModel) {
        items.add(dataModel);
        notifyDataSetChanged();
    }

    /**
     * 获取频道列表
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 设置频道列表
     */
    public void setItems(List<T> channelList) {
        // Swaps the list without notifying, so the grid shows it only on its next refresh.
        this.items = channelList;

    }

    /**
     * 设置删除的position
     */
    public void setPendingRemovePosition(int pendingRemovePosition) {
        this.pendingRemovePosition = pendingRemovePosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        convertView = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);
        titleView = (TextView) convertView.findViewById(R.id.text_item);
        newBadge = (ImageView) convertView.findViewById(R.id.iv_new);
        T item = (T) getItem(position);
        String title = "";
        int isNew = 0;
        // Title and badge are read per concrete table type; any other subtype renders with an
        // empty title and no badge.
        if (item instanceof Dingyue_list) {
            title = ((Dingyue_list) item).getTitle();
            isNew = ((Dingyue_list) item).getIsNew();
        } else if (item instanceof Dingyue_list_xhn) {
            title = ((Dingyue_list_xhn) item).getTitle();
            isNew = ((Dingyue_list_xhn) item).getIsNew();
        }
        titleView.setText(title);
        // When the adapter is not editable, the last cell is drawn with no title.
        if (!editable && (position == items.size() - 1)) {
            titleView.setText("");
        }

        if (pendingRemovePosition == position) {
            titleView.setText("");
        }
        if (isNew == 1) {
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.GONE);
        }
        // Size is picked from the text actually shown, after blanking. For example, 长沙 (2 chars)
        // and blank cells use the default size, 长株潭 (3) uses the normal size, and titles of five
        // or more chars use the small size.
        if (titleView.getText().toString().length() <= 2) {
            titleView.setTextSize(Tools.pxToSp(context, context.getResources().getDimensionPixelOffset(R.dimen.dingyue_item_title_text_size)));
        } else if (titleView.getText().toString().length() > 2 && titleView.getText().toString().length() <= 4) {
            titleView.setTextSize(Tools.pxToSp(context, context.getResources().getDimensionPixelOffset(R.dimen.dingyue_item_title_text_size_normal)));
        } else if (titleView.getText().toString().length() > 4) {
            titleView.setTextSize(Tools.pxToSp(context, context.getResources().getDimensionPixelOffset(R.dimen.dingyue_item_title_text_size_small)));
        }
        return convertView;
    }

    /**
     * 插入item
     */
    public void insertItem(int position, T item) {
        // Position equal to size appends; a position past the end is ignored.
        if (items.size() >= position) {
            items.add(position, item);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除预点击的item
     */
    public void removePendingItem() {
        // Requires a valid index from setPendingRemovePosition, since remove(int) deletes by
        // index. The position is then reset to -1 so no cell stays blanked.
        items.remove(pendingRemovePosition);
        pendingRemovePosition = -1;
        notifyDataSetChanged();
    }

}
