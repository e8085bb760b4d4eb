/*
 * Code-built list row for a channel search result: a horizontal LinearLayout with a cropped logo
 * and a name highlighted by SearchKeywordUtil against highlightText. setData fills both from a
 * ChannelViewModel, and the remaining IView callbacks do nothing.
 */
package cn.com.elrotor.mobile.xhnsearch.search.channelview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.services.search.SearchKeywordUtil;

import com.bumptech.glide.Glide;

/**
 * 搜索页“频道”结果的一行：频道图标和名称，名称里与输入相同的部分标红
 */
public class ChannelView extends LinearLayout implements IView<ChannelViewModel> {
    private final ImageView logoView;
    private final TextView nameView;

    public ChannelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 13dp in pixels is the unit for all sizes: half of it top and bottom, a logo three units
        // square, and one unit between logo and name. At density 2 that gives 26px sides, 13px top
        // and bottom and a 78×78px logo; the int cast truncates, so density 1.5 gives 19px.
        int padding = (int) (13 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        // RecyclerView.LayoutParams let this view be used directly as a full-width list item.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        logoView = new ImageView(context);
        logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(logoView, new LayoutParams(padding * 3, padding * 3));
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#191F24"));
        nameView.setTextSize(15);
        nameView.setPadding(padding, 0, 0, 0);
        addView(nameView);
    }

    @Override
    public void setData(ChannelViewModel data) {
        Glide.with(getContext()).load(data.logo).into(logoView);
        nameView.setText(SearchKeywordUtil.highlightKeyword(data.highlightText, data.name));
    }

    @Override
    public void setStyle(int theme) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
