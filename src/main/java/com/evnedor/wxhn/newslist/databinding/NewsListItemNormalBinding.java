/*
 * Declares the view fields that news_list_item_normal exposes and the view-model slot it binds,
 * and leaves setViewModel to the concrete subclass. The protected constructor receives each view
 * already located by the subclass and stores it in a final field. It also registers the included
 * picture binding as contained in this one. The static bind methods wrap an existing, already
 * inflated view of this layout, and the one-argument form uses the library's default component.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.news_list_item_normal (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NewsListItemNormalBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included news_list_item_normal_picture layout rather than a plain
   * view, and that binding keeps dirty flags of its own, which the subclass forwards calls to.
   */
  @NonNull
  public final NewsListItemNormalPictureBinding pictureLayout;

  /**
   * The left and right sets, each a frame, an image and a LiveStateView, are separate views, and
   * the subclass loads the same picture URL into both images.
   */
  @NonNull
  public final android.widget.FrameLayout leftPicture;

  @NonNull
  public final android.widget.ImageView leftPictureImage;

  @NonNull
  public final cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveStateLeft;

  @NonNull
  public final android.widget.TextView newsTitle;

  @NonNull
  public final android.widget.ImageView videoIcon;

  @NonNull
  public final android.widget.ImageView durationIcon;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.FrameLayout rightPicture;

  @NonNull
  public final android.widget.ImageView rightPictureImage;

  @NonNull
  public final cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveStateRight;

  /**
   * The subclass fills bottomView with the class name plus the comment count, and
   * compactBottomView with the class name alone.
   */
  @NonNull
  public final android.widget.TextView bottomView;

  @NonNull
  public final android.widget.TextView compactBottomView;

  /**
   * Read by getViewModel, and among the code shown only the subclass's setViewModel writes it.
   */
  @Bindable
  protected com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel mViewModel;

  protected NewsListItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemNormalPictureBinding pictureLayout,
      android.widget.FrameLayout leftPicture,
      android.widget.ImageView leftPictureImage,
      cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveStateLeft,
      android.widget.TextView newsTitle,
      android.widget.ImageView videoIcon,
      android.widget.ImageView durationIcon,
      android.widget.TextView durationText,
      android.widget.FrameLayout rightPicture,
      android.widget.ImageView rightPictureImage,
      cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveStateRight,
      android.widget.TextView bottomView,
      android.widget.TextView compactBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureLayout = pictureLayout;
    // Must come after the field assignment, because it registers the included binding that
    // pictureLayout holds.
    setContainedBinding(this.pictureLayout);
    this.leftPicture = leftPicture;
    this.leftPictureImage = leftPictureImage;
    this.liveStateLeft = liveStateLeft;
    this.newsTitle = newsTitle;
    this.videoIcon = videoIcon;
    this.durationIcon = durationIcon;
    this.durationText = durationText;
    this.rightPicture = rightPicture;
    this.rightPictureImage = rightPictureImage;
    this.liveStateRight = liveStateRight;
    this.bottomView = bottomView;
    this.compactBottomView = compactBottomView;
  }

  /**
   * NewsListItemNormalBindingImpl implements this by storing the model, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel viewModel);

  @Nullable
  public com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel getViewModel() {
    return mViewModel;
  }

  public static NewsListItemNormalBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view and choose the binding class that matches, and
    // the result is then cast to this type.
    return (NewsListItemNormalBinding)bind(component, view, R.layout.news_list_item_normal);
  }
}
