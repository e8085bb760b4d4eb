/*
 * A ViewPager adapter whose pages are emoji pickers built from EmojiConfigInstance.emojiConfig.
 * When has_emoji is 1, page 0 is a six-column grid of the default emojis and each later page shows
 * one animoji group; otherwise every page is an animoji group. Each page is a freshly inflated
 * RecyclerView with its own adapter. Clicks go to emojiCallBack for default emojis and to
 * gifClickCallBack for GIFs. Pages are rebuilt rather than reused, because getItemPosition reports
 * every page as gone.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean;
import cn.com.elrotor.mobile.common.views.EmojiCallBack;
import cn.com.elrotor.mobile.common.views.GifClickCallBack;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiDecoration;
import cn.com.elrotor.mobile.common.views.emojicomment.GifEmojiDecoration;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtilsV2;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EmojiPagerAdapter extends PagerAdapter {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Captured once at construction; page counts and contents follow whatever this object holds
     * when the pager asks.
     */
    public final EmojiConfigBean config;
    public final GifClickCallBack gifClickCallBack;
    public final EmojiCallBack emojiCallBack;

    public List<EmojiEntry> emojiList = new ArrayList<>();//默认表情

    public EmojiPagerAdapter(Context context, GifClickCallBack gifClickCallBack, EmojiCallBack emojiCallBack) {
        this.context = context;
        config = EmojiConfigInstance.emojiConfig;
        this.gifClickCallBack = gifClickCallBack;
        this.emojiCallBack = emojiCallBack;
        // The list starts empty, so this loads the emojis and takes the list held by
        // EmojiConversionUtilsV2.INSTANCE.
        if (emojiList.size() == 0) {
            EmojiConversionUtilsV2.INSTANCE.loadEmojis(context);
            emojiList = EmojiConversionUtilsV2.INSTANCE.emojiList;
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: has_emoji 1 with three animoji groups gives four pages; any other has_emoji
        // value gives three.
        if (config.getData().getHas_emoji() == 1) {
            return 1 + config.getData().getAnimoji().size();
        } else {
            return config.getData().getAnimoji().size();
        }
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
        // config changes show up.
        return POSITION_NONE;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.pager_emoji_layout, container, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        //头部表情 title
        TextView tvTitle = (TextView) View.inflate(context, R.layout.item_emoji_pager_title, null);
        if (config.getData().getHas_emoji() == 1) {
            if (position == 0) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
                mRecyclerView.addItemDecoration(new EmojiDecoration(context));
                EmojiAdapter adapter = new EmojiAdapter(emojiList);
                adapter.setOnItemClickListener((quickAdapter, itemView, itemPosition) -> emojiCallBack.onEmojiClick(emojiList.get(itemPosition)));
                mRecyclerView.setAdapter(adapter);
            } else {
                // Shifted by one because page 0 holds the default emojis, so page 2 shows animoji
                // group 1.
                EmojiConfigBean.EmojiListBean bean = config.getData().getAnimoji().get(position - 1);
                mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                mRecyclerView.addItemDecoration(new GifEmojiDecoration(context));
                GifEmojiAdapter adapter = new GifEmojiAdapter(bean.getGif_list());
                // Passes the clicked GIF's small_pic and gif values to the callback.
                adapter.setOnItemClickListener((quickAdapter, itemView, itemPosition) -> gifClickCallBack.onGifClick(bean.getGif_list().get(itemPosition).getSmall_pic(), bean.getGif_list().get(itemPosition).getGif()));
                tvTitle.setText(bean.getName());
                adapter.addHeaderView(tvTitle);
                mRecyclerView.setAdapter(adapter);
            }
        } else {
            // No default-emoji page in this branch, so the page index equals the group index.
            EmojiConfigBean.EmojiListBean bean = config.getData().getAnimoji().get(position);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            mRecyclerView.addItemDecoration(new GifEmojiDecoration(context));
            GifEmojiAdapter adapter = new GifEmojiAdapter(bean.getGif_list());
            adapter.setOnItemClickListener((quickAdapter, itemView, itemPosition) -> gifClickCallBack.onGifClick(bean.getGif_list().get(itemPosition).getSmall_pic(), bean.getGif_list().get(itemPosition).getGif()));
            tvTitle.setText(bean.getName());
            adapter.addHeaderView(tvTitle);
            mRecyclerView.setAdapter(adapter);
        }
        // The pager needs the view attached here, and the same view is returned as the page key
        // used by isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

}
