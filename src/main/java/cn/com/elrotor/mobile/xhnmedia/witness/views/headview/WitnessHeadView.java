/*
 * Renders a two-tab header bound to a WitnessHeadViewModel. selectedIndex records which tab is
 * active, 0 or 1. Tapping the inactive tab swaps the text colours and posts a
 * WitnessOrderRefreshEvent carrying the new index on the default RxBus. It then blocks repeat taps
 * on both tabs for 3000 ms. Tapping the tab that is already active does nothing.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemWitnessHeadViewBinding;

@SuppressLint("ViewConstructor")
public class WitnessHeadView extends BaseCustomView<ItemWitnessHeadViewBinding, WitnessHeadViewModel> {


  /**
   * Only 0 and 1 are ever assigned; it starts on the first tab.
   */
  public int selectedIndex = 0;

  public WitnessHeadView(Context mContext) {
    super(mContext, false);
  }


  @Override
  public int setViewLayoutId() {
    return R.layout.item_witness_head_view;
  }

  @Override
  public void setDataToView(WitnessHeadViewModel headViewModel) {
    dataBinding.setViewModel(headViewModel);
    // Tab listeners are attached at bind time, so taps do nothing until setDataToView has run.
    dataBinding.firstTab.setOnClickListener(this::onFirstTabClick);
    dataBinding.secondTab.setOnClickListener(this::onSecondTabClick);
  }


  public final void onFirstTabClick(View v) {
    // The guard makes a tap on the already selected first tab a no-op, so no duplicate event is
    // posted.
    if (selectedIndex == 1 ){
      selectedIndex = 0;
      dataBinding.firstTab.setTextColor(Color.parseColor("#191F24"));
      dataBinding.secondTab.setTextColor(Color.parseColor("#9EA4A9"));
      // Subscribers receive 0 for the first tab and 1 for the second.
      RxBus.getDefault().post(new WitnessOrderRefreshEvent(0));
      // Both tabs are throttled, not only the tapped one, so a quick switch back during the 3000
      // ms window is also blocked.
      CommonTools.preventRepeatedClick(dataBinding.firstTab, 3000);
      CommonTools.preventRepeatedClick(dataBinding.secondTab, 3000);
    }
  }

  public final void onSecondTabClick(View v) {
    if (selectedIndex == 0){
      selectedIndex = 1;
      dataBinding.secondTab.setTextColor(Color.parseColor("#191F24"));
      dataBinding.firstTab.setTextColor(Color.parseColor("#9EA4A9"));
      RxBus.getDefault().post(new WitnessOrderRefreshEvent(1));
      CommonTools.preventRepeatedClick(dataBinding.firstTab, 3000);
      CommonTools.preventRepeatedClick(dataBinding.secondTab, 3000);
    }
  }


  @Override
  public void onRootClick(View v) {
  }
}
