/*
 * A list-item view for one Witness entry, bound through NewsListItemWitnessBinding and a
 * WitnessViewModel. setDataToView attaches the view model to the binding and sets the header's
 * more view to post JumpMediaEvent(0) on the RxBus. A root click opens the witness detail screen
 * through the video service. If the view model has no witness, it shows a toast instead.
 */
package com.evnedor.wxhn.newslist.home.views.witnessview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.rxbusevent.JumpMediaEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemWitnessBinding;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class WitnessView extends BaseCustomView<NewsListItemWitnessBinding, WitnessViewModel> {

    public WitnessView(Context context, boolean isTransparent) {
        super(context, isTransparent);
    }


    /**
     * A single listener instance, reused for every bind of the header's more view.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            RxBus.getDefault().post(new JumpMediaEvent(0));
        }
    };

    @Override
    public void onRootClick(View view) {
        Witness witness = viewModel.witness;
        ArrayList<Witness> witnesses = new ArrayList<Witness>();
        witnesses.add(witness);
        if (viewModel.witness != null) {
            // The detail screen receives the witness id, null as the second argument, a list that
            // holds only this witness, and TRUE.
            SPIInstance.videoService.startWitnessDetailActivity(viewModel.witness.id, null, witnesses, Boolean.TRUE);
        } else {
            MyToast.INSTANCE.show(getContext(), "视频数据出错");
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_witness;
    }

    /**
     * Binding the view model must come before the listener is set on a child of the binding's
     * header.
     */
    @Override
    public void setDataToView(WitnessViewModel itemViewDataBinding) {
        dataBinding.setViewModel(itemViewDataBinding);
        dataBinding.witnessHeader.moreView.setOnClickListener(clickListener);
    }
}
