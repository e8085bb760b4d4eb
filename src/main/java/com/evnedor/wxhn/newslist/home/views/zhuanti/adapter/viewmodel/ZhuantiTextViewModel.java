package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel;

import android.text.TextUtils;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.services.IHistoryService;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;

/**
 * A news item of a topic, shown as an entry of the topic's timeline (publish_time, in seconds).
 */
public class ZhuantiTextViewModel extends NewsNormalViewModel {
    public long publish_time;

    /** Puts the item into the reading history (which also marks it as read). */
    public void saveReadHistory() {
        if (!TextUtils.isEmpty(newsId)) {
            VocServiceLoader.load(IHistoryService.class).addHistory(newsId, newsListString);
        }
    }
}
