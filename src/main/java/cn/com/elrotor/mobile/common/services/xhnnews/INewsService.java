/*
 * Declares the news module's entry points. It covers the fragments for the home, focus, mine and
 * news list screens, and navigation to topics, tags, search, columns, live rooms, detail and
 * special pages. It also covers network requests whose results arrive through MvvmNetworkObserver
 * or RxJava Observer callbacks, and hooks such as initialization, resume, intent handling and
 * disposal. DefaultImpls fills in omitted arguments for five methods, reading a mask where bit n
 * (1, 2, 4 and so on) marks the nth parameter as omitted, then calls the method on the given
 * service.
 */
package cn.com.elrotor.mobile.common.services.xhnnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.customview.NewsType;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新闻模块相关跳转
 */
public interface INewsService {

    void loadDraft();

    @NotNull
    Fragment getHomeFragment();

    /**
     * 加载位于新闻模块的焦点Fragment
     */
    @NotNull
    Fragment getFocusFragment();

    @NotNull
    Fragment getMineFragment();

    @Nullable
    Fragment getNewsListFragment();

    void refreshNewsList();

    void openTopic(@NotNull String specialNo);

    void openTag(@NotNull String keyword);

    void openSearch(@NotNull String keyword);

    void openColumn(@NotNull String columnId);

    void openVideoList(@NotNull String columnId);

    void openSubscribe(@Nullable String userId);

    void openLiveRoom(@NotNull String columnId);

    void openReplyList(@Nullable String contentId, @Nullable String replyId);

    void openWebPage(@Nullable Context context, @Nullable String url);
    /**
     * The result comes back through callback, typed to VocBaseResponse; page and pageSize are
     * strings and may be null.
     */
    void requestArticleList(@Nullable String specialNo, @Nullable String page, @Nullable String pageSize, @NotNull MvvmNetworkObserver<VocBaseResponse> callback);
    /**
     * Takes an RxJava Observer instead of an MvvmNetworkObserver, so the callback follows RxJava's
     * Observer contract rather than the MVVM one used by requestArticleList.
     */
    void requestReply(@Nullable String contentId, @Nullable String replyId, @NotNull Observer<VocBaseResponse> callback);

    /**
     * 恢复状态
     */
    void restoreState(@NotNull Bundle savedInstanceState);

    void startNewsDetailActivity(@Nullable String contentId, @Nullable String linkUrl, @Nullable String pageId, @Nullable String workId, @Nullable Integer contentSource, @Nullable Integer contentType, @Nullable NewsType subType, @Nullable Integer hiddenPv, @NotNull String from, @Nullable String isLive, boolean isLiveVideo, boolean showReplyIcon, @NotNull String title, @NotNull String desc, @NotNull String pic);

    /**
     * 处理Intent
     */
    void handleIntent(@NotNull Intent intent);

    void initNewsModule();
    void onResume();

    void saveFavorite(@Nullable String contentId, @Nullable String contentType, @Nullable String isLive);
    /**
     * isChangeState is a MutableState, so an implementation can change it for Compose callers to
     * observe, alongside the network callback.
     */
    void observeLoginState(@NotNull String mobile, @NotNull MutableState<Boolean> isChangeState, @NotNull MvvmNetworkObserver<VocBaseResponse> callback);

    //取消所有通知
    void clearNotifications();


    //清除缓存
    void clearCache();


    void refreshUnread();
    //相关文章列表
    void requestSpecialList(@Nullable String specialNo, @Nullable String contentId, boolean fromUrl, @Nullable String channelId);

    //评论总数
    void requestCommentCount(@Nullable String topicId, @Nullable String userId);

    /**
     * All four arguments are nullable strings, including isDetail, which is passed as text rather
     * than a boolean.
     */
    void openNewsByUrl(@Nullable String channelNameAndId, @Nullable String linkUrl, @Nullable String pageId, @Nullable String isDetail);

    //专题
    void openZhuanti(@Nullable String specialNo, @Nullable String contentId, @Nullable String contentTitle, @Nullable Long contentSource, @Nullable String contentPic,
        @Nullable String shareUrl, @Nullable Integer newsPageNum, @Nullable String contentType);

    /**
     * Same parameter types as bindLiveState below: a non-null liveState string and a MutableState
     * flag.
     */
    void observeVideoState(@NotNull String liveState, @NotNull MutableState<Boolean> isChangeState);

    //新闻详情
    void requestNewsDetail(@Nullable String contentId, @Nullable String title, @Nullable String desc, @NotNull MvvmNetworkObserver<VocBaseResponse> callback);

    //新闻评论列表
    void requestNewsComments(@Nullable String contentId, @Nullable String workid, @Nullable String age, @NotNull MvvmNetworkObserver<VocBaseResponse> callback);

    //直接跳转登录页面
    void openLoginPage(@Nullable Context context);

    //跳转新闻详情
    void openNewsPage(@Nullable String contentId);

    void dispose();

    //登出回调
    void onLogout();

    void openLink(@NotNull String liveUrl, @NotNull String workId);

    /**
     * Uses the same RxJava Observer callback style as requestReply, keyed by a nullable id.
     */
    void subscribeReply(@Nullable String id, @NotNull Observer<VocBaseResponse> callback);

    //跳转栏目列表
    void startColumnListActivity(@Nullable Boolean isFromUrl, @Nullable String channelId, @Nullable String channelName, @Nullable String grid, @Nullable String liveState, @Nullable String type, @Nullable String page, @Nullable Integer newsPageNum);

    //AI播报
    void startAIBroadcastActivity(int contentId, int contentType, boolean isFinish);

    void bindLiveState(@NotNull String liveState, @NotNull MutableState<Boolean> isChangeState);
    void startReporterSubmitPage(@NotNull String reporterId, @NotNull String type);

    /**
     * Each helper throws UnsupportedOperationException when handler is non-null, before touching
     * any argument. Otherwise it replaces each argument whose mask bit is set and makes exactly
     * one call to the service.
     */
    public static final class DefaultImpls {
        public static /* synthetic */ void startColumnListActivityWithDefaults(INewsService iNewsService, Boolean isFromUrl, String channelId, String channelName, String grid, String liveState, String type, String page, Integer newsPageNum, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startColumnListActivity");
            } else {
                // All eight parameters have a bit, 1 through 128; mask 255 starts the column list
                // with false, six empty strings and a null page number.
                if ((mask & 1) != 0) {
                    isFromUrl = false;
                }
                if ((mask & 2) != 0) {
                    channelId = "";
                }
                if ((mask & 4) != 0) {
                    channelName = "";
                }
                if ((mask & 8) != 0) {
                    grid = "";
                }
                if ((mask & 16) != 0) {
                    liveState = "";
                }
                if ((mask & 32) != 0) {
                    type = "";
                }
                if ((mask & 64) != 0) {
                    page = "";
                }
                // newsPageNum defaults to null here, unlike openZhuanti, where its newsPageNum
                // argument defaults to 0.
                if ((mask & 128) != 0) {
                    newsPageNum = null;
                }
                iNewsService.startColumnListActivity(isFromUrl, channelId, channelName, grid, liveState, type, page, newsPageNum);
            }
        }

        public static /* synthetic */ void startReporterSubmitPageWithDefaults(INewsService iNewsService, String reporterId, String type, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startReporterSubmitPage");
            } else {
                // mask 3 passes "" for both reporterId and type.
                if ((mask & 1) != 0) {
                    reporterId = "";
                }
                if ((mask & 2) != 0) {
                    type = "";
                }
                iNewsService.startReporterSubmitPage(reporterId, type);
            }
        }

        public static /* synthetic */ void startAIBroadcastActivityWithDefaults(INewsService iNewsService, int contentId, int contentType, boolean isFinish, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startAIBroadcastActivity");
            } else {
                // Primitive defaults: contentId and contentType become 0 and isFinish becomes
                // false; mask 0 passes every value as given.
                if ((mask & 1) != 0) {
                    contentId = 0;
                }
                if ((mask & 2) != 0) {
                    contentType = 0;
                }
                if ((mask & 4) != 0) {
                    isFinish = false;
                }
                iNewsService.startAIBroadcastActivity(contentId, contentType, isFinish);
            }
        }

        public static /* synthetic */ void openZhuantiWithDefaults(INewsService iNewsService, String specialNo, String contentId, String contentTitle, Long contentSource, String contentPic, String shareUrl, Integer newsPageNum, String contentType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openZhuanti");
            } else {
                // Bits 1 and 2 are never checked, so specialNo and contentId always pass through;
                // the other six arguments get their defaults through these local copies.
                String contentTitleValue;
                String contentTypeValue;
                Long contentSourceValue;
                String contentPicValue;
                String shareUrlValue;
                Integer newsPageNumValue;
                if ((mask & 4) != 0) {
                    contentTitleValue = "";
                } else {
                    contentTitleValue = contentTitle;
                }
                // contentSource is a Long, so its default is 0L; mask 8 with contentSource 5L
                // still passes 0L.
                if ((mask & 8) != 0) {
                    contentSourceValue = 0L;
                } else {
                    contentSourceValue = contentSource;
                }
                if ((mask & 16) != 0) {
                    contentPicValue = "";
                } else {
                    contentPicValue = contentPic;
                }
                if ((mask & 32) != 0) {
                    shareUrlValue = "";
                } else {
                    shareUrlValue = shareUrl;
                }
                // Bit 64 gives 0 here, not null.
                if ((mask & 64) != 0) {
                    newsPageNumValue = 0;
                } else {
                    newsPageNumValue = newsPageNum;
                }
                if ((mask & 128) != 0) {
                    contentTypeValue = "";
                } else {
                    contentTypeValue = contentType;
                }
                iNewsService.openZhuanti(specialNo, contentId, contentTitleValue, contentSourceValue, contentPicValue, shareUrlValue, newsPageNumValue, contentTypeValue);
            }
        }

        public static /* synthetic */ void startNewsDetailActivityWithDefaults(INewsService iNewsService, String contentId, String linkUrl, String pageId, String workId, Integer contentSource, Integer contentType, NewsType subType, Integer hiddenPv, String from, String isLive, boolean isLiveVideo, boolean showReplyIcon, String title, String desc, String pic, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startNewsDetailActivity");
            }
            // hiddenPvValue starts at 0 and is overwritten only when bit 128 is clear, which gives
            // the same result as the ternaries used for the other arguments.
            Integer hiddenPvValue = 0;
            // contentId has no bit 1 check and always passes through; bits 2 to 256 cover linkUrl
            // through from.
            String linkUrlValue = (mask & 2) != 0 ? "" : linkUrl;
            String pageIdValue = (mask & 4) != 0 ? "" : pageId;
            String workIdValue = (mask & 8) != 0 ? "" : workId;
            Integer contentSourceValue = (mask & 16) != 0 ? 0 : contentSource;
            Integer contentTypeValue = (mask & 32) != 0 ? 0 : contentType;
            // subType defaults to null, unlike the other object arguments here, which default to
            // "" or 0.
            NewsType subTypeValue = (mask & 64) != 0 ? null : subType;
            if ((mask & 128) == 0) {
                hiddenPvValue = hiddenPv;
            }
            String fromValue = (mask & 256) != 0 ? "" : from;
            // The last six defaults are applied inline: bits 512 to 16384 map isLive, isLiveVideo,
            // showReplyIcon, title, desc and pic to "" or false. For example, mask 1536 (512 +
            // 1024) passes isLive as "" and isLiveVideo as false and keeps everything else.
            iNewsService.startNewsDetailActivity(contentId, linkUrlValue, pageIdValue, workIdValue, contentSourceValue, contentTypeValue, subTypeValue, hiddenPvValue, fromValue, (mask & 512) != 0 ? "" : isLive, (mask & 1024) != 0 ? false : isLiveVideo, (mask & 2048) != 0 ? false : showReplyIcon, (mask & 4096) != 0 ? "" : title, (mask & 8192) != 0 ? "" : desc, (mask & 16384) != 0 ? "" : pic);
        }
    }
}
