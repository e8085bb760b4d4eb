/*
 * List-item view built on BaseCustomView with a data-binding class and a HuatiViewModel. The base
 * class gets its layout from setViewLayoutId, and setDataToView hands each model to the binding.
 */
package com.evnedor.wxhn.newslist.home.views.huati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.services.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopicSquareBinding;

@SuppressLint({"ViewConstructor"})
public class HuatiView extends BaseCustomView<NewsListItemTopicSquareBinding, HuatiViewModel> {
   public HuatiView(Context context, boolean flag) {
      super(context, flag);
   }

   @Override
   public void onRootClick(View view) {
      // Uses the router of the view model held at the time of the tap, and the tapped view's own
      // context; the base-class field must be cast because it is held generically.
      IntentUtil.navigate(view.getContext(), ((HuatiViewModel)this.viewModel).router);
   }

   @Override
   public int setViewLayoutId() {
      return R.layout.news_list_item_topic_square;
   }

   @Override
   public void setDataToView(HuatiViewModel model) {
      this.dataBinding.setViewModel(model);
   }

   // The extra int argument is ignored.
   public HuatiView(Context context, boolean flag, int ignored) {
      super(context, flag);
   }
}
