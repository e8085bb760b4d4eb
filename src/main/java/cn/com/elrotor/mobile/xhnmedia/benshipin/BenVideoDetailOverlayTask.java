/*
 * Function0 that forwards a captured Context, VideoViewModel and visibility MutableState to
 * BenVideoDetailComposeBusinessOverlayKt.onOverlayAction and returns Unit. All three are set once
 * in the constructor, so repeated invokes act on the same view model and state.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BenVideoDetailOverlayTask implements Function0 {
  public final Context context;

  public final VideoViewModel viewModel;

  public final MutableState visibilityState;

  public BenVideoDetailOverlayTask(Context context, VideoViewModel videoViewModel, MutableState mutableState) {
    this.context = context;
    this.viewModel = videoViewModel;
    this.visibilityState = mutableState;
  }

  @Override
  public final Object invoke() {
    BenVideoDetailComposeBusinessOverlayKt.onOverlayAction(this.context, this.viewModel, this.visibilityState);
    return Unit.INSTANCE;
  }
}
