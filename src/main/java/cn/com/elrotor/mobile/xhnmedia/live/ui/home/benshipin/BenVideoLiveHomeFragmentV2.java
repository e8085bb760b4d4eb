/*
 * Sets up a news-list fragment whose view model is built by a custom factory and cached under a
 * key made from the fragment arguments and the current default district.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;

import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListFragment;

public class BenVideoLiveHomeFragmentV2 extends BaseNewsListFragment<BenVideoLiveViewModelV2> {


    @Override
    public void initData() {

    }

    @Override
    public String getFragmentTag() {
        return "犇视频直播";
    }


    @Override
    public BenVideoLiveViewModelV2 createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BenVideoLiveViewModelV2(getArguments(), 0);
            }
        }).get(getArguments().getString("NewsListFragmentParams") + (ChangeCityColumnLiveData.getDefaultDistrict()), BenVideoLiveViewModelV2.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
