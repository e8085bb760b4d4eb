/*
 * Binds a normal news list item to its layout. setDataToView is the single entry point: it copies
 * the topic id into the view model, then decides which parts of the layout are visible. Those
 * parts are the left or right picture, the video icon, the live-state badges, the full or compact
 * bottom bar, and the duration. It also installs the "not interested" and row click listeners. The
 * compact and zhuantiId values come from the constructor and are read on every bind. A non-empty
 * zhuantiId changes the bottom bar and enables click logging.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.customview.NewsType;
import cn.com.elrotor.mobile.common.services.IZhengWuService;
import cn.com.elrotor.mobile.common.services.IntentUtil;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNormalBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class NewsNormalView extends BaseCustomView<NewsListItemNormalBinding, NewsNormalViewModel> {

    /**
     * When true and zhuantiId is empty, the compact bottom bar is shown in place of the full one.
     */
    public boolean compact;
    /**
     * A non-empty value is written into the view model, forces the compact bottom bar and makes
     * row clicks log a "zhuanti_news" event.
     */
    public String zhuantiId;
    /**
     * Loaded once per view and used only when the item's router has zhengWu set.
     */
    public IZhengWuService zhengWuService = VocServiceLoader.load(IZhengWuService.class);

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_normal;
    }

    public NewsNormalView(Context mContext) {
        this(mContext, false, null);
    }

    /**
     * compact also goes to the base view, so the base class and this field start with the same
     * value.
     */
    public NewsNormalView(Context mContext, boolean compact, String zhuantiId) {
        super(mContext, compact);
        this.compact = compact;
        this.zhuantiId = zhuantiId;
    }

    /**
     * compact is assigned after delegating, so the value passed here is the one kept.
     */
    public NewsNormalView(Context mContext, boolean compact) {
        this(mContext, false, null);
        this.compact = compact;
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void setDataToView(NewsNormalViewModel viewModel) {
        if (!TextUtils.isEmpty(zhuantiId)) {
            this.viewModel.setZhuanti_id(zhuantiId);
        }
        dataBinding.setViewModel(viewModel);

        // Both pictures are hidden first, so at most one ends up visible, on the side picked by
        // picLeft.
        dataBinding.leftPicture.setVisibility(View.GONE);
        dataBinding.rightPicture.setVisibility(View.GONE);
        // picType 1 always shows a picture. Any other type shows one only when picUrl is non-empty
        // and the build is not the special build.
        if (viewModel.picType == 1) {
            if (this.viewModel.picLeft) {
                dataBinding.leftPicture.setVisibility(View.VISIBLE);
            } else {
                dataBinding.rightPicture.setVisibility(View.VISIBLE);
            }
        } else {
            if (!ComposeBaseApplication.isSpecialBuild && !TextUtils.isEmpty(viewModel.picUrl)) {
                if (this.viewModel.picLeft) {
                    dataBinding.leftPicture.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.rightPicture.setVisibility(View.VISIBLE);
                }
            }
        }


        // Type 14 or a LIST_VIDEO router both count as video and show the play icon.
        if (viewModel.type == 14 || viewModel.router.newsType == NewsType.LIST_VIDEO) {
            dataBinding.videoIcon.setVisibility(View.VISIBLE);
        } else {
            dataBinding.videoIcon.setVisibility(View.GONE);
        }


        //不感兴趣
        dataBinding.getRoot().findViewById(R.id.not_interest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped view and acts on the currently bound view
                // model.
                NotInterestUtil.showAnchored(v, NewsNormalView.this.viewModel);
            }
        });

        dataBinding.liveStateLeft.setLiveState(this.viewModel.liveState);
        dataBinding.liveStateRight.setLiveState(this.viewModel.liveState);

        if (compact) {
            dataBinding.bottomView.setVisibility(View.GONE);
            dataBinding.compactBottomView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.bottomView.setVisibility(View.VISIBLE);
            dataBinding.compactBottomView.setVisibility(View.GONE);
        }
        // This check runs after the compact branch, so it overrides it. With compact false and
        // zhuantiId "7", the full bar is first shown and then swapped for the compact one.
        if (!TextUtils.isEmpty(zhuantiId)) {
            dataBinding.bottomView.setVisibility(View.GONE);
            dataBinding.compactBottomView.setVisibility(View.VISIBLE);
        }

        // Only picLeft drives this view, independent of whether either picture is shown.
        dataBinding.pictureLayout.getRoot().findViewById(R.id.view_pic_left).setVisibility(viewModel.picLeft ? View.VISIBLE : View.GONE);

        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with zhengWu set open through the service by router id; all others go
                // through the generic router navigation.
                if (!NewsNormalView.this.viewModel.router.zhengWu) {
                    IntentUtil.navigate(v.getContext(), NewsNormalView.this.viewModel.router);
                } else {
                    zhengWuService.openDetail(NewsNormalView.this.viewModel.router.id);
                }
                // Logging happens after navigation and reads the topic id from the view model, not
                // from the field. title must be non-null here, because toString() is called on it.
                if (!TextUtils.isEmpty(NewsNormalView.this.viewModel.getZhuanti_id())) {
                    MonitorService infoFlowLog = SPIInstance.getMonitorService();
                    MonitorParams params = MonitorParams.create();
                    params.put("topic_id", NewsNormalView.this.viewModel.getZhuanti_id());
                    params.put("news_id", NewsNormalView.this.viewModel.newsId);
                    params.put("class_id", NewsNormalView.this.viewModel.classId);
                    params.put("title", NewsNormalView.this.viewModel.title.toString());
                    infoFlowLog.onEvent("zhuanti_news", params);
                }

            }
        });

        // A duration of exactly "00:01" is treated like no duration, so the icon and text are
        // hidden for it as well.
        if (TextUtils.isEmpty(this.viewModel.duration) || TextUtils.equals(this.viewModel.duration, "00:01")) {
            dataBinding.durationIcon.setVisibility(View.GONE);
            dataBinding.durationText.setVisibility(View.GONE);
        } else {
            dataBinding.durationIcon.setVisibility(View.VISIBLE);
            dataBinding.durationText.setVisibility(View.VISIBLE);
        }
    }
}
