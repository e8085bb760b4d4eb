/*
 * Shows one user row in search results, bound to a WitnessVideoViewModel. setDataToView sets the
 * binding model and makes the whole row clickable. A tap opens WitnessPersonalHomePageActivity for
 * the row's user, passing a fixed title, the model's userId as "uid", and a flag to show the
 * personal layout.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.userview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.ListItemWitnessSearchResultUserBinding;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePageActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

@SuppressLint("ViewConstructor")
public class SearchResultUserView extends BaseCustomView<ListItemWitnessSearchResultUserBinding, WitnessVideoViewModel> implements View.OnClickListener {

  public SearchResultUserView(Context mContext, boolean isAutoBind) {
    super(mContext, isAutoBind);
  }

  public SearchResultUserView(Context mContext, boolean isAutoBind, int viewType) {
    super(mContext, isAutoBind);
  }

  @Override
  public void onClick(View v) {
    // getContext() serves both as the intent's source and as the starter of the activity.
    Intent intent = new Intent(getContext(), WitnessPersonalHomePageActivity.class);
    intent.putExtra("title", "个人作品集");
    // userId comes from the bound model; if it was never filled, the extra is null.
    intent.putExtra("uid", viewModel.userId);
    intent.putExtra("isShowPersonalLayout", true);
    getContext().startActivity(intent);
  }

  @Override
  public void onRootClick(View v) {
  }

  @Override
  public int setViewLayoutId() {
    return R.layout.list_item_witness_search_result_user;
  }

  @Override
  public void setDataToView(WitnessVideoViewModel model) {
    dataBinding.setViewModel(model);
    // The row listener is attached only here, so the row does not respond to taps before data is
    // bound.
    dataBinding.getRoot().setOnClickListener(this);
  }
}
