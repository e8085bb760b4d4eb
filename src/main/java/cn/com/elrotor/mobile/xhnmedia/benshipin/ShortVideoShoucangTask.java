/*
 * Function0 that passes a captured VideoViewModel, together with add-favorite and remove-favorite
 * callbacks, to ShortVideoHomeShoucangComposableKt.requestFavoriteChange and returns Unit. All
 * three are fixed at construction.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShoucangComposableKt;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShortVideoShoucangTask implements Function0 {
    /**
     * Typed as the exact nested callback class from rememberBenVideoDetailShareActionUiState
     * rather than a function interface, so only that callback can be stored here.
     */
    public final BenVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$addFavoriteCallBack$1$1 addFavoriteCallback;

    public final BenVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$delFavoriteCallBack$1$1 delFavoriteCallback;

    public final VideoViewModel viewModel;

    public ShortVideoShoucangTask(VideoViewModel videoViewModel, BenVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$addFavoriteCallBack$1$1 benVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$addFavoriteCallBack$1$1, BenVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$delFavoriteCallBack$1$1 benVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$delFavoriteCallBack$1$1) {
        this.viewModel = videoViewModel;
        this.addFavoriteCallback = benVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$addFavoriteCallBack$1$1;
        this.delFavoriteCallback = benVideoDetailComposeBusinessOverlayKt$rememberBenVideoDetailShareActionUiState$delFavoriteCallBack$1$1;
    }

    @Override
    public final Object invoke() {
        // Both callbacks are supplied here, and requestFavoriteChange decides which one runs.
        ShortVideoHomeShoucangComposableKt.requestFavoriteChange(this.viewModel, this.addFavoriteCallback, this.delFavoriteCallback);
        return Unit.INSTANCE;
    }
}
