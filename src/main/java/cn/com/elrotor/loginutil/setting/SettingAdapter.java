/*
 * Shows a list of settings rows, each inflated from setting_item_layout and filled from one
 * Setting_item. onBindViewHolder turns the item's flags into the visibility of the arrow, check
 * mark and switch. It also installs the item's click and checked-change listeners on the reused
 * row, so what a row shows and does comes from its item and not from the row it recycles. items is
 * read directly when binding and counting, so changes show only after the adapter is notified.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.com.elrotor.loginutil.R;

/**
 * 设置列表：每行一个标题，可带箭头、开关或勾选标记
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    /** 一行设置 */
    public static class Setting_item {
        public String title;
        public boolean isShowArrow;
        public boolean isShowSwitchBtn;
        /**
         * The check mark shows only when this and checkBoxStates are both true.
         */
        public boolean isShowAutoPlayCheck;
        public boolean checkBoxStates;
        public boolean switchStates;
        public View.OnClickListener onClickListener;
        public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    }

    public Context context;
    public List<Setting_item> items;

    public SettingAdapter(Context context, List<Setting_item> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Setting_item item = items.get(position);
        holder.title.setText(item.title);
        holder.arrow.setVisibility(item.isShowArrow ? View.VISIBLE : View.GONE);
        // Example: isShowAutoPlayCheck true with checkBoxStates false gives INVISIBLE, which keeps
        // the mark's space, unlike GONE for the arrow and switch.
        holder.check.setVisibility(item.isShowAutoPlayCheck && item.checkBoxStates ? View.VISIBLE : View.INVISIBLE);
        holder.switchBtn.setVisibility(item.isShowSwitchBtn ? View.VISIBLE : View.GONE);
        // Removes the listener left from the row's previous item first, so the setChecked below
        // fires no listener for this programmatic change.
        holder.switchBtn.setOnCheckedChangeListener(null);
        holder.switchBtn.setChecked(item.switchStates);
        holder.switchBtn.setOnCheckedChangeListener(item.onCheckedChangeListener);
        // A null item listener replaces whatever listener an earlier row left here.
        holder.itemView.setOnClickListener(item.onClickListener);
    }

    @Override
    public int getItemCount() {
        // items must not be null, since its size is read directly.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView arrow;
        public ImageView check;
        public CompoundButton switchBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            title = itemView.findViewById(R.id.setting_item_title);
            arrow = itemView.findViewById(R.id.setting_item_arrow);
            check = itemView.findViewById(R.id.setting_item_check);
            switchBtn = itemView.findViewById(R.id.setting_item_switch);
        }
    }
}
