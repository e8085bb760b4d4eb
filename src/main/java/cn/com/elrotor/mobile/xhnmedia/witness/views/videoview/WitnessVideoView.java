/*
 * Shows one witness video list item. setDataToView binds the model and first reloads its stored
 * upvote state. The upvote area gets a click listener only if the item is not yet upvoted, while
 * the root view always gets one. Clicks on the root go to the base class listener together with
 * this item's position.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.videoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.ListItemWitnessVideoBinding;

@SuppressLint("ViewConstructor")
public class WitnessVideoView extends BaseCustomView <ListItemWitnessVideoBinding, WitnessVideoViewModel>  implements View.OnClickListener{

  /**
   * The list position set through setIndex; onClick stores it as the root view's tag so the
   * listener can read it from the view.
   */
  public int index;

  public WitnessVideoView(Context mContext, boolean isAutoBind) {
    super(mContext, isAutoBind);
  }

  public WitnessVideoView(Context mContext, boolean isAutoBind, int viewType) {
    super(mContext, isAutoBind);
  }

  @Override
  public int setViewLayoutId() {
    return R.layout.list_item_witness_video;
  }

  @Override
  public void setDataToView(WitnessVideoViewModel model) {
    dataBinding.setViewModel(model);
    // The stored state has to be read before the check below, or an item upvoted earlier would get
    // an upvote listener again.
    model.refreshUpvoted();
    // onClick also checks upvoted, so a second tap on the same item cannot count twice.
    if (!model.upvoted.get()) {
      dataBinding.upvoteLayout.setOnClickListener(this);
    }
    dataBinding.rootView.setOnClickListener(this);
   }

  public void setIndex(int index) {
    this.index = index;
  }

  @Override
  public void onRootClick(View v) {

  }

  @Override
  public void onClick(View view) {
    // Only root clicks are forwarded, and only when a listener is set. An upvote click records
    // the upvote once and shows the raised count.
    if (view.getId() == R.id.root_view) {
      if (getMListener() != null) {
        view.setTag(index);
        getMListener().onAction(view, viewModel);
      }
    } else if (view.getId() == R.id.upvote_layout && !viewModel.upvoted.get()) {
      viewModel.upvote();
      // Binding the model again pushes the raised count and the upvoted state into the layout.
      dataBinding.setViewModel(viewModel);
    }
  }
}
