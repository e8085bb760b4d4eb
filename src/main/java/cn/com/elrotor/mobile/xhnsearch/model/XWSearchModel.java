/*
 * Runs a news search through SearchApi and converts each returned Value into an XW_list before
 * handing the list to a listener. Errors go straight to listener.onFailure. A response counts as a
 * success when stateCode or oldStateCode equals 1. No state is kept between calls, so paging
 * depends only on the page number passed to the API.
 */
package cn.com.elrotor.mobile.xhnsearch.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApi;
import cn.com.elrotor.mobile.xhnsearch.api.beans.XWSearchResultBean;
import cn.com.elrotor.mobile.xhnsearch.api.beans.XW_list;

import java.util.ArrayList;
import java.util.List;

public class XWSearchModel {

    public void searchXw(int page, String searchKeyword, MvvmNetworkObserver listener) {
        SearchApi.getXwSearchResult(page, searchKeyword, new BaseObserver<XWSearchResultBean>(null, new MvvmNetworkObserver<XWSearchResultBean>() {
                    @Override
                    public void onError(ResponseThrowable throwable) {
                        if (listener != null) {
                            listener.onFailure(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(XWSearchResultBean xwSearchResultBean, boolean isCache) {
                        // Any other response, or a null bean, produces no callback at all.
                        if (xwSearchResultBean != null && (xwSearchResultBean.stateCode == 1 || xwSearchResultBean.oldStateCode == 1)) {
                            List<XW_list> xwList = new ArrayList<>();
                            for (XWSearchResultBean.Value value : xwSearchResultBean.values) {
                                XW_list xwItem = new XW_list();
                                xwItem.setId(value.id);
                                xwItem.setTitle(value.title);
                                xwItem.setUrl(value.url);
                                xwItem.setClassCn(value.classCn);
                                xwItem.setSource(value.source);
                                xwItem.setPublishTime(value.publishTime);
                                // The share link is the same url as the item link.
                                xwItem.setShareUrl(value.url);
                                // Image urls joined with commas
                                String images = "";
                                // Example: images with urls a and b give "a,b", because the comma
                                // is added only after index 0, when 0 < size-1. A null or empty
                                // image list leaves pic as the empty string.
                                if (value.images != null && value.images.size() > 0) {
                                    for (int i = 0; i < value.images.size(); i++) {
                                        images = images + value.images.get(i).url;
                                        if (i < value.images.size() - 1) {
                                            images = images + ",";
                                        }
                                    }
                                }
                                xwItem.setPic(images);
                                xwItem.setSummary(value.summary);
                                xwItem.setAuthor(value.author);
                                xwItem.setReadCount(value.readCount);
                                // One XW_list is built per Value, in the server's order, so list
                                // positions match the response.
                                xwItem.setType(value.type);
                                xwList.add(xwItem);
                            }
                            if (listener != null) {
                                // isCache is not passed on, so the listener always receives false.
                                listener.onSuccess(xwList, false);
                            }
                        }
                    }
                })
        );
    }
}
