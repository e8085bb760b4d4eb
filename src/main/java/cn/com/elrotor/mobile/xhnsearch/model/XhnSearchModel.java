/*
 * Runs the main news search with optional channel and date filters, and passes the parsed
 * News_list items to a listener. setChannel and setDateRange store filters that every later
 * searchNews call sends. The lastTime taken from the first page is kept and sent with higher page
 * numbers. When ComposeBaseApplication.isSpecialBuild is true, searchNews returns at once and the
 * listener is never called.
 */
package cn.com.elrotor.mobile.xhnsearch.model;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApi;

public class XhnSearchModel {
    private String listType; //所属栏目
    private String lastTime;
    private String channelId;
    /**
     * Both start empty, so until setDateRange is called the search carries no date limit.
     */
    private String startTime = "";
    private String endTime = "";

    public void searchNews(int page, String searchKeyword, MvvmNetworkObserver listener) {
        if (ComposeBaseApplication.isSpecialBuild) {
            return;
        }
        // Page 0 sends a null lastTime so a new search starts fresh. Pages above 0 send the value
        // saved from the last page-0 response.
        SearchApi.getNewsSearchResult(page, page == 0 ? null : lastTime,searchKeyword, channelId, listType, startTime, endTime, new BaseObserver<NewsListBean>(null, new MvvmNetworkObserver<NewsListBean>() {
                    @Override
                    public void onError(ResponseThrowable throwable) {
                        if (listener != null) {
                            listener.onFailure(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(NewsListBean newsListBean, boolean isCache) {
                        if (newsListBean != null && (newsListBean.stateCode == 1 || newsListBean.oldStateCode == 1)) {
                            if (listener != null) {
                                if (page == 0){
                                    // Only page 0, the first, sets the lastTime sent with later
                                    // pages of its search, and only when a listener is attached.
                                    lastTime = newsListBean.data.lasttime;
                                }
                                // isCache is not forwarded, so the listener always sees false. A
                                // rejected response or a null bean produces no callback.
                                listener.onSuccess(News_list.parseNewsList(newsListBean.data.data, null, false), false);
                            }
                        }
                    }
                })
        );
    }

    /**
     * title becomes listType, and both values are used from the next searchNews call on.
     */
    public void setChannel(String channelId, String title) {
        this.channelId = channelId;
        listType = title;
    }

    /**
     * 只搜此日期范围（"yyyy-M-d"，含两端）内发布的新闻；两者为空时不限时间
     */
    public void setDateRange(String startTime, String endTime) {
        // Values are stored as given; no format check happens here.
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
