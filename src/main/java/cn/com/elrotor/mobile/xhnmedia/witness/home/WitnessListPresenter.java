/*
 * Drives a paged video list for one channel. The constructor gives the paging model this presenter
 * as its listener. refresh asks the model to reload using channelId and sortOrder, loadNextPage
 * requests the next page, and the model answers through onLoadFinish or onLoadFail. On a first
 * page the items are cleared and a head entry is added first; new models are then appended and the
 * whole list is sent to the view. The loading flag stops page requests from overlapping and tells
 * showLoadError whether a failure came from loading more or from a refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessVideoListModelV2;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.ArrayList;
import java.util.List;

public class WitnessListPresenter extends BasePresenter<WitnessListPresenter.IWitnessListView> implements IBaseModelListener<ArrayList<BaseViewModel>> {

    public String channelId;
    public WitnessVideoListModelV2 model;
    /**
     * Sent with every page request. A change takes effect on the next refresh or loadNextPage.
     */
    public String sortOrder = "0"; // 排序字段

    public List<BaseViewModel> items = new ArrayList<>();
    /**
     * Set only by loadNextPage and cleared by both callbacks; refresh never sets it, so a refresh
     * is never blocked by it.
     */
    public boolean loading = false;


    public WitnessListPresenter(String channelId) {
        this.channelId = channelId;
        // The model calls back into this presenter, and the view may not be bound yet, so the
        // callbacks check the view for null.
        model = new WitnessVideoListModelV2(this, channelId);
    }

    public interface IWitnessListView extends BaseViewInterface {
        void showEmptyView();

        void showItems(List<BaseViewModel> items);

        void showNoMore();

        void showEmptyError(String message);

        void showRefreshError(String message);

        void showLoadMoreError(String message);
    }

    public void pauseVideos() {
        // 刷新视频的点赞数量
        for (BaseViewModel model : items) {
            if (model instanceof WitnessVideoViewModel) {
                WitnessVideoViewModel witnessVideoViewModel = (WitnessVideoViewModel) model;
                witnessVideoViewModel.refreshUpvoted();
            }

        }
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }


    public int getPage() {
        return model.getPageNumber();
    }

    public String getNextUrl() {
        return model.getTitle();
    }

    public List<BaseViewModel> getItems() {
        return items;
    }

    public ArrayList<Witness> getWitnesses() {
        return model.getWitnessList();
    }

    public void onStart() {
    }

    public void refresh() {
        // Leaves the items and the loading flag as they are; the list is cleared only when
        // onLoadFinish receives a first-page result.
        model.updateClassAndOrder(channelId, sortOrder);
    }


    @Override
    public void onLoadFail(MvvmBaseModel mvvmBaseModel, VocBaseResponse vocBaseResponse, PagingResult... isRefreshing) {
        String msg = "";
        // A null response or null message gives an empty message.
        if (vocBaseResponse != null && vocBaseResponse.message != null) {
            msg = vocBaseResponse.message;
        }
        showLoadError(msg);
        // Cleared after showLoadError, so a failed next page is still reported as a load-more
        // error.
        loading = false;
    }

    public void unbind() {
        this.unBindRxBus();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> mvvmBaseModel, ArrayList<BaseViewModel> viewModelArrayList, PagingResult... isRefreshing) {
        // The model must pass at least one PagingResult; only the first one is read.
        if (isRefreshing[0].isFirstPage) {
            // 首页时清空列表并加入头部
            items.clear();
            // The head goes at index 0, which is the position the adapter gives the full row.
            items.add(new WitnessHeadViewModel(0));
        }

        // The instanceof check fails only for null. If no view is bound, the page is dropped
        // rather than stored.
        if (viewModelArrayList instanceof List && view != null) {
            items.addAll(viewModelArrayList);
            view.showItems(items);
        }

        // Tells whether this page had any entries. Example: items holds the head plus 10 videos
        // and the next page is empty, so isNotEmpty is false and showNoMore is called.
        updateEmptyState(viewModelArrayList != null && viewModelArrayList.size() > 0);
        loading = false;
    }

    public void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        model.loadPage(channelId, sortOrder);
    }

    public final void showLoadError(String msg) {
        if (view != null) {
            // When nothing has been loaded yet, the full-screen error is shown whatever the value
            // of loading is.
            if (items == null || items.size() == 0) {
                view.showEmptyError(msg);
            } else {
                if (loading) {
                    view.showLoadMoreError(msg);
                } else {
                    view.showRefreshError(msg);
                }
            }
        }
    }

    /**
     * 空视图状态更新
     */
    public final void updateEmptyState(boolean isNotEmpty) {
        // Because a first page always adds the head, an empty first page leaves one item:
        // isNotEmpty is false, so showNoMore is called and not showEmptyView.
        if ((items == null || items.size() == 0) && view != null) {
            view.showEmptyView();
        } else if (items != null && items.size() > 0 && view != null && !isNotEmpty) {
            view.showNoMore();
        }
    }
}
