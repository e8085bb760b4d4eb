/*
 * Base adapter for spinner lists. Subclasses supply the items and their count, and getView shows
 * each item's toString in a TextView from spinner_list_item, using the text color and background
 * passed to the constructor. selectedIndex is only stored and returned here; getView does not read
 * it.
 */
package cn.com.elrotor.mobile.zhengwu.widget.nicespinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.elrotor.mobile.zhengwu.R;

public abstract class NiceSpinnerBaseAdapter<T> extends BaseAdapter {
    public Context context;
    public int selectedIndex;
    public int textColor;
    public int backgroundResId;

    public NiceSpinnerBaseAdapter(Context context, int textColor, int backgroundResId) {
        this.context = context;
        this.textColor = textColor;
        this.backgroundResId = backgroundResId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public abstract T getItemAt(int position);
    
    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so position 3 gets id 3L.
        return (long) position;
    }

    @Override
    public abstract int getCount();

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        TextView textView;
        // A new row is inflated only when there is no view to recycle. Its background is set then
        // and its holder is stored in the tag, so a recycled row skips findViewById and keeps its
        // background.
        if (convertView == null) {
            view = View.inflate(context, R.layout.spinner_list_item, null);
            textView = (TextView) view.findViewById(R.id.tv_tinted_spinner);
            textView.setBackground(context.getDrawable(backgroundResId));
            ViewHolder viewHolder = new ViewHolder(textView);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            textView = viewHolder.textView;
        }
        // Every row's text and color are set again, because a recycled row still holds the
        // previous item's values; getItem must return a non-null item for toString.
        textView.setText(getItem(i).toString());
        textView.setTextColor(textColor);
        return view;
    }

    public static class ViewHolder {
        public TextView textView;

        public ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
