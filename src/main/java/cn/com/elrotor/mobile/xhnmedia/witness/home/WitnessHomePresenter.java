/*
 * Holds the channel tags for the witness home screen and a sort mode shared by all instances. The
 * constructor builds a network observer and hands it to the channel model. loadChannels and
 * refreshChannels both call model.load, and the observer's onSuccess rebuilds the tags with the
 * "全部" tag first, followed by one tag per returned channel. toggleSortType switches the static
 * sortType, shows a tip and posts a refresh event on the RxBus. The view may be unbound when a
 * callback arrives, so every view call checks for null first.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessChannelListModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视界列表
 */
public class WitnessHomePresenter extends BasePresenter<WitnessHomePresenter.IWitnessHomeView> {

    /**
     * Static, so one value is shared by every presenter instance and kept when a new one is
     * created; toggleSortType is the only method here that writes it.
     */
    public static String sortType = "0";

    public WitnessChannelListModel model;

    public List<BaseViewModel> items = new ArrayList<>();
    /**
     * Rebuilt in place by onSuccess, so a list obtained earlier from getTags sees the new
     * contents.
     */
    public ArrayList<Tag> tags = new ArrayList<>();

    public ArrayList<Tag> getTags(){
        return tags;
    }

    // 创建默认标签列表
    public final ArrayList<Tag> createDefaultTags() {
        // Builds a fresh list on each call, so the tag with id "0" is always first in the rebuilt
        // tags.
        ArrayList<Tag> tags = new ArrayList<>();
        Tag tagQuanbu = new Tag();
        tagQuanbu.id ="0";
        tagQuanbu.name = "全部";
        tagQuanbu.category = "1";
        tags.add(tagQuanbu);
        return tags;
    }

    public String getSortType() {
        return sortType;
    }

    public static class Tag {
        public String id;
        public String name;
        public String category;
        public String extra;
    }

    public void loadChannels() {
        model.load();
    }

    public interface IWitnessHomeView extends BaseViewInterface {
        void showList();

        void showSortTip(int resId);

        void showError(String message);
    }

    public WitnessHomePresenter() {
        // Assigned before the model is built at the end of the constructor, because the model
        // receives this observer when it is created.
        observer = new MvvmNetworkObserver<ChannelListBean>() {

            @Override
            public void onFailure(ResponseThrowable throwable) {
                if (view != null) {
                    view.showError(throwable.getMessage());
                }
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ChannelListBean networkResult, boolean isTest) {
                if (networkResult != null) {
                    // A null or empty data list leaves the earlier tags untouched. Example: a load
                    // with 3 channels gives 4 tags, and a later empty response keeps those 4.
                    if (networkResult.data != null && networkResult.data.size() > 0) {
                        tags.clear();
                        tags.addAll(createDefaultTags());
                        for (ChannelListBean.Datum d : networkResult.data) {
                            Tag item = new Tag();
                            item.id = d.id;
                            item.name = d.name;
                            item.category = d.category;
                            item.extra = d.extra;
                            tags.add(item);
                        }
                    }

                    if (view != null) {
                        // Also fires when the tags were kept from an earlier load; if the very
                        // first load is empty, tags stays empty and nothing is shown.
                        if (tags.size() > 0) {
                            view.showList();
                        }
                    }
                }

                // Runs even when networkResult is null, so the loading state is always cleared on
                // success.
                if (view != null) {
                    view.hideLoading();
                }
            }
        };

        model = new WitnessChannelListModel(observer);
    }

    public void unbind() {
        this.unBindRxBus();
    }

    public MvvmNetworkObserver observer;

    public void refreshChannels() {
        model.load();
    }


    public void toggleSortType() {
        if ("0".equalsIgnoreCase(sortType)) {
            sortType = "1";// 全部视频，优先按照热度
            if (view != null) {
                view.showSortTip(R.string.most_hot);
            }
        } else {
            sortType = "0";// 全部视频，优先按照时间
            if (view != null) {
                view.showSortTip(R.string.most_latest);
            }
        }
        // Posted whether or not a view is bound, so listeners can reload in the new order.
        RxBus.getDefault().post(new WitnessOrderRefreshEvent(0, 0));
    }

    public void pauseVideos() {
        // 刷新视频的点赞数量
        for (BaseViewModel model : items) {
            // Other view models in the list have nothing to refresh and are skipped.
            if (model instanceof WitnessVideoViewModel) {
                WitnessVideoViewModel witnessVideoViewModel = (WitnessVideoViewModel) model;
                witnessVideoViewModel.refreshUpvoted();
            }

        }
    }
}
