/*
 * Reuses the home-page video grid adapter for personal pages. Its one change makes isHeadPosition
 * false for every position, so no item is laid out as a header.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeRecyclerViewAdapter;
import java.util.List;

/**
 * 个人主页的视频网格：与视界首页相同的视频格，但没有头部
 */
public class WitnessPersonalRvAdapter extends WitnessHomeRecyclerViewAdapter {

    public WitnessPersonalRvAdapter(List<BaseViewModel> items, IVideoClicked videoClickListener) {
        super(items, videoClickListener);
    }

    @Override
    public boolean isHeadPosition(int position) {
        return false;
    }
}
