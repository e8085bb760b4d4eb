/*
 * Binds the simple_video_activity_v2 layout to typed view fields, so a screen can reach its camera
 * preview, record controls, elapsed timer and section progress bar without looking each view up.
 * The constructor fills every final field once, from views handed in by the binding machinery. All
 * four inflate overloads end in ViewDataBinding.inflateInternal with that layout id. Both bind
 * overloads end in ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the fuller overload.
 */
package cn.com.elrotor.mobile.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.video.R;
import cn.com.elrotor.mobile.videorecord.view.SectionProgressBar;

/**
 * Abstract, so a binding object comes from inflate or bind, which cast what ViewDataBinding
 * returns to this type.
 */
public abstract class SimpleVideoActivityV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton finishButton;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final View topBarView;

  @NonNull
  public final View bottomBarView;

  @NonNull
  public final View progressBackgroundView;

  @NonNull
  public final View timeDividerView;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references.
   */
  @NonNull
  public final Group recordingGroup;

  /**
   * CameraX view that displays the camera preview stream.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final Chronometer elapsedTimer;

  @NonNull
  public final SectionProgressBar sectionProgress;

  @NonNull
  public final View overlayView;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and each view
   * argument is stored in the field of the same name.
   */
  public SimpleVideoActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton switchCameraButton, ImageButton flashButton,
      ImageButton recordButton, ImageButton finishButton, ConstraintLayout controlsLayout,
      View topBarView, View bottomBarView, View progressBackgroundView, View timeDividerView,
      Group recordingGroup, PreviewView cameraPreview, Chronometer elapsedTimer,
      SectionProgressBar sectionProgress, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.switchCameraButton = switchCameraButton;
    this.flashButton = flashButton;
    this.recordButton = recordButton;
    this.finishButton = finishButton;
    this.controlsLayout = controlsLayout;
    this.topBarView = topBarView;
    this.bottomBarView = bottomBarView;
    this.progressBackgroundView = progressBackgroundView;
    this.timeDividerView = timeDividerView;
    this.recordingGroup = recordingGroup;
    this.cameraPreview = cameraPreview;
    this.elapsedTimer = elapsedTimer;
    this.sectionProgress = sectionProgress;
    this.overlayView = overlayView;
  }

  @NonNull
  public static SimpleVideoActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleVideoActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleVideoActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root the root
    // view's layout params are not taken from any parent.
    return (SimpleVideoActivityV2Binding)ViewDataBinding.inflateInternal(inflater,
        R.layout.simple_video_activity_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleVideoActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add binding.getRoot() to a
    // container itself.
    return (SimpleVideoActivityV2Binding)ViewDataBinding.inflateInternal(inflater,
        R.layout.simple_video_activity_v2, null, false, component);
  }

  public static SimpleVideoActivityV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleVideoActivityV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id and casts the result, so
    // the given view must have been inflated from that layout.
    return (SimpleVideoActivityV2Binding)bind(component, view, R.layout.simple_video_activity_v2);
  }
}
