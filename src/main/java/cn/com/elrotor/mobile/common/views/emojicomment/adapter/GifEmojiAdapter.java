/*
 * Binds each sticker entry to an item_gif_emoji cell by loading its small preview address into
 * gifImage with Glide. The animated address is not loaded here.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean;

/**
 * 一组动图的格子：面板上显示小图
 */
public class GifEmojiAdapter extends BaseQuickAdapter<EmojiConfigBean.GifBean, BaseViewHolder> {
    public GifEmojiAdapter(List<EmojiConfigBean.GifBean> data) {
        super(R.layout.item_gif_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiConfigBean.GifBean item) {
        // Glide cancels the earlier request on a recycled ImageView, so fast scrolling does not
        // show a stale preview. mContext is the adapter's context, inherited from
        // BaseQuickAdapter.
        Glide.with(mContext).load(item.getSmall_pic()).into((ImageView) helper.getView(R.id.gifImage));
    }
}
