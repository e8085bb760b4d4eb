/*
 * Adapts a favorite toggle to a no-argument Function0. The view model and the add and delete
 * favorite callbacks are captured once in final fields. Each invoke() passes all three to
 * ShortVideoHomeShoucangComposableKt.toggleFavorite and then returns Unit.INSTANCE.
 */
package app.video.callback;

import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShoucangComposableKt;
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShoucangComposableKt$ShortVideoHomeShoucangComposable$addFavoriteCallBack$1;
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShoucangComposableKt$ShortVideoHomeShoucangComposable$delFavoriteCallBack$1;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteCallbackInvoker implements Function0 {
    public final ShortVideoHomeShoucangComposableKt$ShortVideoHomeShoucangComposable$addFavoriteCallBack$1 addFavoriteCallback;
    public final ShortVideoHomeShoucangComposableKt$ShortVideoHomeShoucangComposable$delFavoriteCallBack$1 delFavoriteCallback;
    public final VideoViewModel viewModel;

    /**
     * The constructor takes the view model first, ahead of the two callbacks, which matches the
     * argument order that invoke() uses for toggleFavorite.
     */
    public FavoriteCallbackInvoker(VideoViewModel viewModel, ShortVideoHomeShoucangComposableKt$ShortVideoHomeShoucangComposable$addFavoriteCallBack$1 addFavoriteCallback, ShortVideoHomeShoucangComposableKt$ShortVideoHomeShoucangComposable$delFavoriteCallBack$1 delFavoriteCallback) {
        this.viewModel = viewModel;
        this.addFavoriteCallback = addFavoriteCallback;
        this.delFavoriteCallback = delFavoriteCallback;
    }

    @Override
    public final Object invoke() {
        // The same three captured references are passed on every call, so repeated invocations
        // always act on one view model. Nothing returned by toggleFavorite is kept.
        ShortVideoHomeShoucangComposableKt.toggleFavorite(viewModel, addFavoriteCallback, delFavoriteCallback);
        return Unit.INSTANCE;
    }
}
