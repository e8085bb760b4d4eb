/*
 * Loads a paged list of witness videos for a personal page and pushes it to an IWitnessListView.
 * Both constructors build a WitnessPersonalVideoListModelV2 with this presenter as its listener,
 * so refresh and loadNextPage calls on the model come back through onLoadFinish or onLoadFail.
 * Those callbacks keep viewModelList as the one list handed to the view: a first page replaces its
 * contents and later pages append to it. Author name, avatar, page number and lastId are read from
 * the model, not from viewModelList.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model.WitnessPersonalVideoListModelV2;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页视频列表：我的视频（按审核状态 status）或用户 uid 的视频，分页加载
 */
public class WitnessPersonalListPresenter extends BasePresenter<WitnessPersonalListPresenter.IWitnessListView> implements IBaseModelListener<List<BaseViewModel>> {

    public WitnessPersonalVideoListModelV2 model;
    /**
     * The same instance is passed to showWitnessList on every load, so it is changed in place and
     * never replaced.
     */
    public List<BaseViewModel> viewModelList = new ArrayList<>();

    public WitnessPersonalListPresenter(String status) {
        model = new WitnessPersonalVideoListModelV2(this, status);
    }

    public WitnessPersonalListPresenter(String status, String uid) {
        model = new WitnessPersonalVideoListModelV2(this, status, uid);
    }

    public interface IWitnessListView extends BaseViewInterface {
        void showNoData();

        void showWitnessList(List<BaseViewModel> news);

        void onError(String msg);

        void onRefreshFailed(String msg);

        void onLoadMoreFailed(String msg);

        void onNoMoreData();
    }

    public List<BaseViewModel> getViewModelList() {
        return viewModelList;
    }

    public ArrayList<Witness> getVideoList() {
        return model.getWitnesses();
    }

    public int getPageIndex() {
        return model.getPageNumber();
    }

    /** 首页返回的 lastId，详情页翻页时回传 */
    public String getRefreshTime() {
        return model.getLastId();
    }

    /** 列表作者（第一条视频的作者）的名字与头像 */
    public String getUserName() {
        // Null while the model's witness list is empty.
        return model.getWitnesses().isEmpty() ? null : model.getWitnesses().get(0).username;
    }

    public String getUserAvatar() {
        return model.getWitnesses().isEmpty() ? null : model.getWitnesses().get(0).avator;
    }

    public void startLoading() {
        // The loading indicator is shown only when the view is a BaseFragment; otherwise this acts
        // like refresh.
        if (view instanceof cn.com.elrotor.mobile.base.fragment.BaseFragment) {
            ((cn.com.elrotor.mobile.base.fragment.BaseFragment) view).showLoading(true);
        }
        model.refresh();
    }

    public void refresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadNextPage();
    }

    /** 回到页面时刷新点赞状态 */
    public void resume() {
        // Only WitnessVideoViewModel items are refreshed; other item types are skipped.
        for (BaseViewModel item : viewModelList) {
            if (item instanceof WitnessVideoViewModel) {
                ((WitnessVideoViewModel) item).refreshUpvoted();
            }
        }
    }

    public void destroy() {
        model.cancel();
        unBindRxBus();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> mvvmBaseModel, List<BaseViewModel> data, PagingResult... pagingResults) {
        boolean firstPage = pagingResults[0].isFirstPage;
        // Clearing only on the first page lets a refresh replace old items while later pages
        // append. For example, 10 items plus a second page of 10 gives 20, and a refresh that
        // returns 8 then leaves 8.
        if (firstPage) {
            viewModelList.clear();
        }
        if (data != null) {
            viewModelList.addAll(data);
        }
        // The list is updated even with no view attached, so getViewModelList still returns the
        // loaded data.
        if (view == null) {
            return;
        }
        if (viewModelList.isEmpty()) {
            // the adapter shows this list: it is told that the list was emptied
            view.showWitnessList(viewModelList);
            view.showNoData();
        } else if (!firstPage && (data == null || data.isEmpty())) {
            view.onNoMoreData();
        } else {
            view.showWitnessList(viewModelList);
        }
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> mvvmBaseModel, VocBaseResponse response, PagingResult... pagingResults) {
        if (view == null) {
            return;
        }
        String msg = response != null ? response.message : null;
        // The failure callback depends on what is already shown. An empty list gives onError. A
        // failed first page over existing items gives onRefreshFailed. Any other failure,
        // including a call with no paging result, gives onLoadMoreFailed.
        if (viewModelList.isEmpty()) {
            view.onError(msg);
        } else if (pagingResults.length > 0 && pagingResults[0].isFirstPage) {
            view.onRefreshFailed(msg);
        } else {
            view.onLoadMoreFailed(msg);
        }
    }
}
