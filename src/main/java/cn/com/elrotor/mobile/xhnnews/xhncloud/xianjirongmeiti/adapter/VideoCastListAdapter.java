/*
 * Binds live-channel rows. Each WatchTvListBean supplies the title and the logo URL, and the same
 * default icon fills both of loadImage's drawable slots. It uses the same view ids as the entrance
 * adapters, so any row layout with those ids works.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter;

import java.util.List;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 电视/广播直播频道：台标与名称
 */
public class VideoCastListAdapter extends BaseQuickAdapter<WatchTvListBean, BaseViewHolder> {

    public VideoCastListAdapter(int layoutResId, List<WatchTvListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WatchTvListBean item) {
        holder.setText(R.id.tv_videocast_title, item.title);
        CommonTools.loadImage(mContext, item.pic, holder.getView(R.id.iv_videocast_pic),
                R.mipmap.icon_videocast_default, R.mipmap.icon_videocast_default);
    }
}
