/*
 * Binds live-scene rows from News_ad items: ADName becomes the title, and ImgUrl loads into the
 * cover view. The default icon fills both of loadImage's drawable slots, and the view ids are the
 * same as the other adapters'.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter;

import java.util.List;

import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 现场直播：封面与标题
 */
public class WatchTvXianChangAdapter extends BaseQuickAdapter<News_ad, BaseViewHolder> {

    public WatchTvXianChangAdapter(int layoutResId, List<News_ad> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, News_ad item) {
        holder.setText(R.id.tv_videocast_title, item.ADName);
        CommonTools.loadImage(mContext, item.ImgUrl, holder.getView(R.id.iv_videocast_pic),
                R.mipmap.icon_videocast_default, R.mipmap.icon_videocast_default);
    }
}
