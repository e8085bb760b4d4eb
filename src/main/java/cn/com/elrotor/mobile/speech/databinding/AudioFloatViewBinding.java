/*
 * A data-binding base class for the audio_float_view layout. It holds typed references to the
 * layout's views and a bindable AiBroadcastViewModel, and it offers static inflate and bind
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.audio_float_view, and bind casts what ViewDataBinding.bind returns. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). How setViewModel reacts to a new
 * model is left to the concrete subclass.
 */
package cn.com.elrotor.mobile.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel;
import cn.com.elrotor.mobile.speech.R;

public abstract class AudioFloatViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final VocTextView titleView;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  public AiBroadcastViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public AudioFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioContent, ImageView closeButton, ImageView coverImage, ImageView nextButton,
      ImageView playButton, FrameLayout rootLayout, VocTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioContent = audioContent;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable AiBroadcastViewModel viewModel);

  @Nullable
  public AiBroadcastViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AudioFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.audio_float_view, null, false, component);
  }

  @NonNull
  public static AudioFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root at once; when it is false,
    // root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.audio_float_view, root, attachToRoot, component);
  }

  public static AudioFloatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioFloatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated audio_float_view layout, because the
    // lookup uses that layout id.
    return (AudioFloatViewBinding)bind(component, view, R.layout.audio_float_view);
  }
}
