/*
 * A BaseQuickAdapter that inflates item_emoji for each default emoji. In convert, it sets the
 * entry's drawable on emojiImage and sets the entry's name as the content description, so
 * accessibility services read the name. Reused rows are rebound the same way.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry;

/**
 * 默认表情的格子：每格一个表情图，说明文字为表情名
 */
public class EmojiAdapter extends BaseQuickAdapter<EmojiEntry, BaseViewHolder> {
    public EmojiAdapter(List<EmojiEntry> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiEntry item) {
        helper.setImageResource(R.id.emojiImage, item.getResId());
        helper.getView(R.id.emojiImage).setContentDescription(item.getName());
    }
}
