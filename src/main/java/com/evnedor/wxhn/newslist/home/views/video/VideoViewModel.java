package com.evnedor.wxhn.newslist.home.views.video;

import android.content.Intent;
import android.text.TextUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.customview.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;

import java.io.Serializable;

/**
 * A video item of a news list (and of the video pages that page through such items): the video
 * (videoPackage, or livePackage for a live item), its counts and what the list shows with it.
 */
public class VideoViewModel extends BaseViewModel implements Serializable {
    /** IsAtlas of a live item. */
    public static final int ATLAS_LIVE = 5;

    public String news_id = "";
    public String title;
    public String pic = "";
    public String url = "";
    public String absContent;
    /** The video's text, shown under its title on the video detail view. */
    public String content;
    public String ClassID = "";
    public String ClassIcon;
    public String channel_id;
    public String channel_name;
    public int IsAtlas;
    public long PublishTime;
    public long publish_time;
    public long pushtime;
    /** 1: shown over a full row in the video build's grid. */
    public int benType;
    public String commentCount;
    public String zanCount = "";
    /** "1" when the item allows it. */
    public String can_ask;
    public String can_comment;
    public String can_support;
    /** "1": a tap plays the video in the list instead of opening the detail page. */
    public String not_jump_news;
    /** 1: the video is a topic's video (shows topic_title, topic_pic, topic_url). */
    public int is_video_topic;
    public String topic_title;
    public String topic_pic;
    public String topic_url;
    /** 0 not started, 1 live, 2 ended (live items). */
    public int liveStatus;
    public boolean isShowClassName;
    public boolean isShowXhnHao;
    public boolean isInteractionHidden;
    public boolean isZhuanTiReWenSub;
    public boolean isTwoComposableInOneColumn;
    public VideoPackage videoPackage = new VideoPackage();
    public LivePackage livePackage = new LivePackage();
    /** The account (本客) that published the video. */
    public Media media = new Media();
    public CommonBottomViewModel commonBottomViewModel;
    /** Whether the item is among the favourites (see checkShoucang). */
    public transient MutableState<Boolean> shoucangStatus =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public VideoViewModel() {
    }

    public boolean isLiveVideo() {
        return IsAtlas == ATLAS_LIVE;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    /** Reads whether the item is a favourite into shoucangStatus (and the router's isFavorite). */
    public void checkShoucang() {
        boolean stored = ShoucangUtil.checkShoucang(ComposeBaseApplication.instance, news_id, ClassID, "0", "") == 1;
        if (!Boolean.valueOf(stored).equals(shoucangStatus.getValue())) {
            shoucangStatus.setValue(stored);
        }
        if (router != null && router.isFavorite != null && !Boolean.valueOf(stored).equals(router.isFavorite.getValue())) {
            router.isFavorite.postValue(stored);
        }
    }

    /** Opens the page of the XinHuNanHao account that published the video. */
    public void onXhnHaoClicked() {
        if (router == null || TextUtils.isEmpty(router.mediaId)) return;
        Intent intent = new Intent();
        intent.setClassName(ComposeBaseApplication.instance, "cn.com.elrotor.mobile.xhnnews.xinhunanhao.XinHuNanHaoPersonalActivity");
        intent.putExtra("accountId", router.mediaId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComposeBaseApplication.instance.startActivity(intent);
    }

    /** The stream of a live item. */
    public static class LivePackage implements Serializable {
        public String url = "";
        public String cover = "";
        public String title = "";
        public int status;
    }

    /** The publishing account of a video. */
    public static class Media implements Serializable {
        public String account_id = "";
    }
}
