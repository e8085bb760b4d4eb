/*
 * Feeds CityEntity items to an IndexableAdapter, which groups them under index titles. Title rows
 * and content rows use different layouts but share TextHolder, because the root of each layout is
 * used directly as the TextView. A title row shows the index string and a content row shows the
 * entity's name.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.R;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 频道搜索页按拼音首字母分组的频道列表：字母标题与频道名
 */
public class CityAdapter extends IndexableAdapter<CityEntity> {
    public LayoutInflater inflater;

    public CityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TextHolder(inflater.inflate(R.layout.item_city_index, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new TextHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextHolder) holder).text.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ((TextHolder) holder).text.setText(entity.getName());
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public TextHolder(android.view.View itemView) {
            super(itemView);
            // This cast needs the root view of both inflated layouts to be a TextView.
            text = (TextView) itemView;
        }
    }
}
