/*
 * News list view model. Its column comes from parsed list parameters and falls back to the url
 * argument.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin;

import android.os.Bundle;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.composebase.utils.GsonUtils;

import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.NewsListModel;
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListViewModel;

/**
 * 犇视频直播列表：参数 "NewsListFragmentParams"（NewsListParams）所指栏目的新闻列表；未指栏目时是参数 "url" 的栏目（视听页给的直播栏目）。
 */
public class BenVideoLiveViewModelV2 extends BaseNewsListViewModel {
    public final NewsListParams params;

    public BenVideoLiveViewModelV2(Bundle arguments, int flags) {
        super(arguments);
        // Parsed from the JSON string stored under NewsListFragmentParams. Object fields that the
        // JSON omits stay null.
        params = GsonUtils.fromJson(savedStateHandle.getString("NewsListFragmentParams"), NewsListParams.class);
    }

    @Override
    public MvvmBaseModel createModel() {
        // The column id is classId, else id, else the url argument. Example: classId is null and
        // id is "12", so the column is "12".
        return new NewsListModel(this, params.classIds, params.classId != null ? params.classId : params.id != null ? params.id : savedStateHandle.getString("url"), params.from);
    }
}
