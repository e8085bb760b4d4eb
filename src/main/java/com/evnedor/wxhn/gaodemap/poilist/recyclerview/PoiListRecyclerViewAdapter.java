/*
 * Fills the rows of a place list from PoiItemModel items. setItems replaces the adapter's own copy
 * of the list and redraws every row, and each holder sets the title, rating, category, address,
 * distance and image from its item. A tap calls IGaodeMapService.openPoiDetail with the place's
 * content when it is present, else its id, together with the distance text.
 */
package com.evnedor.wxhn.gaodemap.poilist.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.services.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.services.gaodemapservice.PoiItemModel;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.gaodemap.databinding.RecyclerviewItemPoiBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the place list. A tap opens the place's details: a searched place by its JSON, a
 * store by its id.
 */
public class PoiListRecyclerViewAdapter extends RecyclerView.Adapter<PoiListRecyclerViewAdapter.PoiViewHolder> {
    /**
     * The adapter's own copy: later changes to the caller's list do not reach it.
     */
    private final List<BaseViewModel> items = new ArrayList<>();

    public void setItems(List<BaseViewModel> newItems) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Every row is rebound because no finer change is reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PoiViewHolder(RecyclerviewItemPoiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PoiViewHolder holder, int position) {
        // The list is typed as BaseViewModel, but every item must be a PoiItemModel or this cast
        // throws ClassCastException.
        holder.bind((PoiItemModel) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerviewItemPoiBinding binding;

        PoiViewHolder(RecyclerviewItemPoiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PoiItemModel item) {
            binding.setViewModel(item);
            binding.tvTitle.setText(item.title);
            binding.ratingBar.setRating(item.lever);
            // A lever of 0 or below hides the rating bar; for example, 0 hides it and 4 shows it
            // with rating 4.
            binding.ratingBar.setVisibility(item.lever > 0 ? View.VISIBLE : View.GONE);
            // Falls back to keywords when category is null or empty.
            binding.tvCategory.setText(!TextUtils.isEmpty(item.category) ? item.category : item.keywords);
            binding.tvAddress.setText(item.address);
            binding.tvDistance.setText(item.distance);
            // A null or empty imageUrl hides the image and skips loading it.
            binding.ivImage.setVisibility(TextUtils.isEmpty(item.imageUrl) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.imageUrl)) {
                Glide.with(binding.ivImage).load(item.imageUrl).into(binding.ivImage);
            }
            // The listener captures this row's item, so rebinding the holder replaces it; content
            // is used over id whenever content is not null.
            binding.getRoot().setOnClickListener(v -> VocServiceLoader.load(IGaodeMapService.class)
                    .openPoiDetail(item.content != null ? item.content : item.id, item.distance));
        }
    }
}
