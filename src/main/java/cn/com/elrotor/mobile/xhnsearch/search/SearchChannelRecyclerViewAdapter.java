/*
 * Shows a list of BaseViewModel items in a RecyclerView, each inside a new ChannelView wrapped by
 * a BaseViewHolder. setChannels replaces the list and redraws everything. Before the first call,
 * or with a null or empty list, the adapter reports zero items.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.channelview.ChannelView;

import java.util.List;

public class SearchChannelRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<? extends BaseViewModel> channels;

    @Override
    public int getItemCount() {
        if (channels != null && channels.size() > 0) {
            return channels.size();
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same ChannelView type.
        return new BaseViewHolder(new ChannelView(parent.getContext()));
    }

    public void setChannels(List<? extends BaseViewModel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position is always below getItemCount, so channels is non-null whenever this runs.
        holder.bind(channels.get(position));
    }
}
