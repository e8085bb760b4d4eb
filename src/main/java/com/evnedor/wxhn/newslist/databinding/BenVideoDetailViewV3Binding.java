/*
 * Declares the binding for ben_video_detail_view_v3: fifty view references, each final and marked
 * non-null, and one bindable variable, mModel, of type VideoViewModel. The static inflate and bind
 * methods are the entry points. Each shorter overload fills in the default data binding component,
 * and a null root where none is given, and ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.ben_video_detail_view_v3. For that layout, DataBinderMapperImpl builds
 * BenVideoDetailViewV3BindingImpl, which passes every view into the protected constructor and
 * implements setModel. After inflation, callers read the views straight from these fields.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.ben_video_detail_view_v3 (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class BenVideoDetailViewV3Binding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the parameter of the same name, and
   * cannot be reassigned afterwards.
   */
  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView benTvTime;

  @NonNull
  public final android.widget.FrameLayout bottomLayout;

  @NonNull
  public final android.widget.ImageView btnClear;

  @NonNull
  public final android.widget.LinearLayout btnShare;

  @NonNull
  public final android.widget.LinearLayout btnTitleContent;

  @NonNull
  public final android.widget.ViewFlipper btnViewflipper;

  @NonNull
  public final android.widget.LinearLayout commentLl;

  @NonNull
  public final android.widget.LinearLayout compilationLl;

  /**
   * expandCollapse is a platform TextView, unlike most of the text fields, which are VocTextView.
   */
  @NonNull
  public final android.widget.TextView expandCollapse;

  /**
   * expandableText is a VocTextView; the ExpandableTextView widget is lvItemContent1.
   */
  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView expandableText;

  @NonNull
  public final android.widget.FrameLayout headLl;

  @NonNull
  public final android.widget.ImageView imChannelArrow;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivThumb;

  /**
   * ivZan is typed as a LikeButton, while ivHead and ivThumb are ImageView.
   */
  @NonNull
  public final com.like.LikeButton ivZan;

  @NonNull
  public final android.widget.LinearLayout layoutBottomInfo;

  @NonNull
  public final android.widget.LinearLayout layoutChannel;

  @NonNull
  public final android.widget.LinearLayout layoutComment;

  @NonNull
  public final android.widget.LinearLayout layoutCommentBsp;

  @NonNull
  public final android.widget.LinearLayout layoutTopicRecommend;

  @NonNull
  public final android.widget.RelativeLayout leftMenu;

  @NonNull
  public final android.widget.RelativeLayout liveLayout;

  @NonNull
  public final cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveState;

  @NonNull
  public final android.widget.ImageView loadingView;

  @NonNull
  public final android.widget.LinearLayout locationLl;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieState;

  @NonNull
  public final cn.com.elrotor.mobile.common.views.ExpandableTextView lvItemContent1;

  @NonNull
  public final android.widget.ImageView playBtn;

  @NonNull
  public final android.widget.FrameLayout playBtnLayout;

  @NonNull
  public final android.widget.ImageView rhythm;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.ImageView shareIm;

  @NonNull
  public final android.widget.ImageView shareIm1;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvChannel;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvCheckall;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvComment;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvCompilation;

  /**
   * tvCompilationLine is typed only as View, so text methods need a cast.
   */
  @NonNull
  public final android.view.View tvCompilationLine;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvCompilationTag;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvContent;

  /**
   * contentTextView sits between tvContent and tvLive both here and in the constructor; the
   * parameter position, not the name, decides which view each field receives.
   */
  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView contentTextView;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvLive;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvLocation;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvSources;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvTime;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvTitle;

  @NonNull
  public final cn.com.elrotor.mobile.base.widget.VocTextView tvZan;

  @NonNull
  public final android.widget.FrameLayout unifiedPlayerOverlayContainer;

  @NonNull
  public final android.widget.ViewFlipper vfShare;

  @NonNull
  public final android.widget.LinearLayout zanLl;

  /**
   * Only the subclass's setModel is meant to change it; it is null until assigned because Java
   * fields start as null.
   */
  @Bindable
  protected com.evnedor.wxhn.newslist.home.views.video.VideoViewModel mModel;

  /**
   * The parameters come in a fixed order that the subclass must follow exactly. Fifteen are
   * VocTextView, eleven LinearLayout and nine ImageView, so swapping two of the same type still
   * compiles but wires the wrong view to a field.
   */
  protected BenVideoDetailViewV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.base.widget.VocTextView benTvTime,
      android.widget.FrameLayout bottomLayout,
      android.widget.ImageView btnClear,
      android.widget.LinearLayout btnShare,
      android.widget.LinearLayout btnTitleContent,
      android.widget.ViewFlipper btnViewflipper,
      android.widget.LinearLayout commentLl,
      android.widget.LinearLayout compilationLl,
      android.widget.TextView expandCollapse,
      cn.com.elrotor.mobile.base.widget.VocTextView expandableText,
      android.widget.FrameLayout headLl,
      android.widget.ImageView imChannelArrow,
      android.widget.ImageView ivHead,
      android.widget.ImageView ivThumb,
      com.like.LikeButton ivZan,
      android.widget.LinearLayout layoutBottomInfo,
      android.widget.LinearLayout layoutChannel,
      android.widget.LinearLayout layoutComment,
      android.widget.LinearLayout layoutCommentBsp,
      android.widget.LinearLayout layoutTopicRecommend,
      android.widget.RelativeLayout leftMenu,
      android.widget.RelativeLayout liveLayout,
      cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveState,
      android.widget.ImageView loadingView,
      android.widget.LinearLayout locationLl,
      com.airbnb.lottie.LottieAnimationView lottieState,
      cn.com.elrotor.mobile.common.views.ExpandableTextView lvItemContent1,
      android.widget.ImageView playBtn,
      android.widget.FrameLayout playBtnLayout,
      android.widget.ImageView rhythm,
      android.widget.SeekBar seekBar,
      android.widget.ImageView shareIm,
      android.widget.ImageView shareIm1,
      cn.com.elrotor.mobile.base.widget.VocTextView tvChannel,
      cn.com.elrotor.mobile.base.widget.VocTextView tvCheckall,
      cn.com.elrotor.mobile.base.widget.VocTextView tvComment,
      cn.com.elrotor.mobile.base.widget.VocTextView tvCompilation,
      android.view.View tvCompilationLine,
      cn.com.elrotor.mobile.base.widget.VocTextView tvCompilationTag,
      cn.com.elrotor.mobile.base.widget.VocTextView tvContent,
      cn.com.elrotor.mobile.base.widget.VocTextView contentTextView,
      cn.com.elrotor.mobile.base.widget.VocTextView tvLive,
      cn.com.elrotor.mobile.base.widget.VocTextView tvLocation,
      cn.com.elrotor.mobile.base.widget.VocTextView tvSources,
      cn.com.elrotor.mobile.base.widget.VocTextView tvTime,
      cn.com.elrotor.mobile.base.widget.VocTextView tvTitle,
      cn.com.elrotor.mobile.base.widget.VocTextView tvZan,
      android.widget.FrameLayout unifiedPlayerOverlayContainer,
      android.widget.ViewFlipper vfShare,
      android.widget.LinearLayout zanLl) {
    // The component, root and local field count go to ViewDataBinding first, since Java requires
    // the super call before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, in parameter order, with no checks.
    this.benTvTime = benTvTime;
    this.bottomLayout = bottomLayout;
    this.btnClear = btnClear;
    this.btnShare = btnShare;
    this.btnTitleContent = btnTitleContent;
    this.btnViewflipper = btnViewflipper;
    this.commentLl = commentLl;
    this.compilationLl = compilationLl;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.headLl = headLl;
    this.imChannelArrow = imChannelArrow;
    this.ivHead = ivHead;
    this.ivThumb = ivThumb;
    this.ivZan = ivZan;
    this.layoutBottomInfo = layoutBottomInfo;
    this.layoutChannel = layoutChannel;
    this.layoutComment = layoutComment;
    this.layoutCommentBsp = layoutCommentBsp;
    this.layoutTopicRecommend = layoutTopicRecommend;
    this.leftMenu = leftMenu;
    this.liveLayout = liveLayout;
    this.liveState = liveState;
    this.loadingView = loadingView;
    this.locationLl = locationLl;
    this.lottieState = lottieState;
    this.lvItemContent1 = lvItemContent1;
    this.playBtn = playBtn;
    this.playBtnLayout = playBtnLayout;
    this.rhythm = rhythm;
    this.seekBar = seekBar;
    this.shareIm = shareIm;
    this.shareIm1 = shareIm1;
    this.tvChannel = tvChannel;
    this.tvCheckall = tvCheckall;
    this.tvComment = tvComment;
    this.tvCompilation = tvCompilation;
    this.tvCompilationLine = tvCompilationLine;
    this.tvCompilationTag = tvCompilationTag;
    this.tvContent = tvContent;
    this.contentTextView = contentTextView;
    this.tvLive = tvLive;
    this.tvLocation = tvLocation;
    this.tvSources = tvSources;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
    this.unifiedPlayerOverlayContainer = unifiedPlayerOverlayContainer;
    this.vfShare = vfShare;
    this.zanLl = zanLl;
  }

  /**
   * Left to the subclass and accepts null.
   */
  public abstract void setModel(@Nullable com.evnedor.wxhn.newslist.home.views.video.VideoViewModel model);

  @Nullable
  public com.evnedor.wxhn.newslist.home.views.video.VideoViewModel getModel() {
    return mModel;
  }

  /**
   * Simplest form: uses the default component and attaches the view to no parent.
   */
  @NonNull
  public static BenVideoDetailViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is known. With attachToRoot false the view is returned unattached,
   * but LayoutInflater builds its layout params from root.
   */
  @NonNull
  public static BenVideoDetailViewV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation with an explicit component ends here or in the overload below, in
   * inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static BenVideoDetailViewV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BenVideoDetailViewV3Binding>inflateInternal(inflater, R.layout.ben_video_detail_view_v3, root, attachToRoot, component);
  }

  /**
   * Passing a null root and false gives the same result as inflating with no parent.
   */
  @NonNull
  @Deprecated
  public static BenVideoDetailViewV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BenVideoDetailViewV3Binding>inflateInternal(inflater, R.layout.ben_video_detail_view_v3, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static BenVideoDetailViewV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenVideoDetailViewV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the data binding mappers. For this layout, DataBinderMapperImpl
    // requires the root tag "layout/ben_video_detail_view_v3_0" and throws for any other tag; the
    // result is then cast to this type.
    return (BenVideoDetailViewV3Binding)bind(component, view, R.layout.ben_video_detail_view_v3);
  }
}
