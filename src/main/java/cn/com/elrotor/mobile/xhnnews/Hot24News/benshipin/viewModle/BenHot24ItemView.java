/*
 * Row for one entry of the 24-hour hot ranking. setDataToView fills in the title from a
 * BenHot24ItemViewModel, using topic_title instead for video topics, along with the rank number,
 * rank background, article-type badges and class name. onRootClick opens the wrapped item: a video
 * with a router opens the video detail screen with JSON parameters, a video without one opens its
 * url, and any other item is navigated to by its router.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.services.IntentUtil;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBinding;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

public class BenHot24ItemView extends BaseCustomView<BenHot24ItemLayoutBinding, BenHot24ItemViewModel> {
    public BenHot24ItemView(Context context) {
        super(context);
    }

    public BenHot24ItemView(Context context, boolean useClickListener) {
        super(context, useClickListener);
    }

    /**
     * viewType is ignored, so this builds the same row as the single-argument constructor.
     */
    public BenHot24ItemView(Context context, int viewType) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.ben_hot_24_item_layout;
    }

    @Override
    public void setDataToView(BenHot24ItemViewModel data) {
        dataBinding.titleText.setText(data.title);
        // For example, is_video_topic 1 with topic_title "A" shows "A"; an empty topic_title keeps
        // the plain title.
        if (data.is_video_topic == 1 && !TextUtils.isEmpty(data.topic_title)) {
            dataBinding.titleText.setText(data.topic_title);
        }
        // Adding "" passes a String, since setText given a bare int would treat it as a string
        // resource id.
        dataBinding.rankText.setText("" + data.rank);
        // Top three ranks get their own background child
        if (data.rank <= 3) {
            // The child index equals the rank, so rank 2 shows child 2; child 0 is the plain
            // background used by every rank above 3.
            dataBinding.rankFlipper.setDisplayedChild(data.rank);
            dataBinding.rankText.setTextColor(getResources().getColor(R.color.white));
        } else {
            dataBinding.rankFlipper.setDisplayedChild(0);
            dataBinding.rankText.setTextColor(getResources().getColor(R.color.pay_red));
        }
        // The two badges are independent: Arttype 2 shows only the first, 10 shows only the
        // second, and any other value hides both.
        if (data.Arttype == 2) {
            dataBinding.arttype2Badge.setVisibility(View.VISIBLE);
        } else {
            dataBinding.arttype2Badge.setVisibility(View.GONE);
        }
        if (data.Arttype == 10) {
            dataBinding.arttype10Badge.setVisibility(View.VISIBLE);
        }else {
            dataBinding.arttype10Badge.setVisibility(View.GONE);
        }
        dataBinding.classNameText.setText("" + data.classCn);
    }

    @Override
    public void onRootClick(View view) {
        // The click is routed by the wrapped baseViewModel, not by the fields this row displays.
        if (viewModel.baseViewModel instanceof VideoViewModel) {
            if (viewModel.baseViewModel.router != null) {
                BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
                // Page, index, order and time are fixed at first-page values, and only the class
                // id and video id come from the item.
                benVideoDetailParams.setPage("1");
                benVideoDetailParams.setIndex("0");
                benVideoDetailParams.setOrder("0");
                benVideoDetailParams.setRTime("0");
                benVideoDetailParams.setClassId(((VideoViewModel) viewModel.baseViewModel).ClassID);
                benVideoDetailParams.setVideoId(((VideoViewModel) viewModel.baseViewModel).news_id);
                benVideoDetailParams.setSingle(false);
                benVideoDetailParams.setFromNewsList(true);
                // The video service receives the parameters as a JSON string built by GsonUtils.
                String amuse = GsonUtils.toJson(benVideoDetailParams);
                SPIInstance.videoService.startBenVideoDetailActivity(amuse);
            } else {
                // Without a router, the video's url is opened through umengService instead.
                SPIInstance.umengService.openUrl(ComposeBaseApplication.instance, ((VideoViewModel) viewModel.baseViewModel).url);
            }
        } else {
            // Non-video items are navigated by their router through IntentUtil.
            IntentUtil.navigate(view.getContext(), viewModel.baseViewModel.router);
        }
    }

}
