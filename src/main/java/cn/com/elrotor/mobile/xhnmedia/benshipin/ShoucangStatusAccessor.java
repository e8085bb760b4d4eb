/*
 * Function0 that returns the shoucangStatus field of the captured VideoViewModel. The field is
 * read afresh on each invoke, so later changes to it are seen.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.jvm.functions.Function0;

public final class ShoucangStatusAccessor implements Function0 {
  public final VideoViewModel viewModel;

  public ShoucangStatusAccessor(VideoViewModel videoViewModel) {
    this.viewModel = videoViewModel;
  }

  @Override
  public final Object invoke() {
    return this.viewModel.shoucangStatus;
  }
}
