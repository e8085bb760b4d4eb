/*
 * Requests the witness category list from one of two WitnessApi endpoints and passes results to
 * the observer given at construction, wrapped in a BaseObserver.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home.models;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

/**
 * 目击分类列表；结果交给构造时传入的 observer
 */
public class WitnessChannelListModel {
    public MvvmNetworkObserver<ChannelListBean> observer;

    public WitnessChannelListModel(MvvmNetworkObserver<ChannelListBean> observer) {
        this.observer = observer;
    }

    public void load() {
        // The special-build flag selects the remote endpoint; either way the same observer
        // receives a ChannelListBean.
        if (ComposeBaseApplication.isSpecialBuild) {
            WitnessApi.getChannelListRemote(new BaseObserver<>(null, observer));
        } else {
            WitnessApi.getChannelList(new BaseObserver<>(null, observer));
        }
    }
}
