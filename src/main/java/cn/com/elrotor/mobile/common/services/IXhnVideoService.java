package cn.com.elrotor.mobile.common.services;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频悬浮播放窗口服务。
 */
public interface IXhnVideoService {

    /**
     * 当前页面是否适合移交视频悬浮窗。
     *
     * @param context 当前上下文
     * @return 是否支持移交悬浮窗
     */
    boolean isSupportedContext(@Nullable Context context);

    /**
     * 请求将当前视频播放器移交给悬浮窗播放。
     *
     * @param context 当前上下文
     * @param payload 悬浮窗透传参数
     * @return 是否处理成功
     */
    boolean handoffToFloatWindow(@NotNull Context context, @NotNull VideoFloatWindowPayload payload);

    /**
     * 判断当前视频播放器是否在播放。
     *
     * @return 是否处于播放状态
     */
    boolean isVideoPlaying();

    /**
     * 判断当前视频播放器是否已暂停。
     *
     * @return 是否处于暂停状态
     */
    boolean isVideoPaused();

    /**
     * 返回视频播放器播放状态的响应式引用。
     *
     * @return 播放状态响应式对象
     */
    @NotNull
    MutableState<Boolean> getPlayingState();

    /**
     * 展示悬浮窗权限申请弹窗。
     *
     * @param context   当前上下文
     * @param onConfirm 用户确认去开启权限时触发
     * @param onCancel  用户取消时触发
     */
    void showOverlayPermissionDialog(@NotNull Context context, @NotNull Runnable onConfirm, @NotNull Runnable onCancel);

    /**
     * 隐藏视频悬浮窗。
     */
    void hideFloatWindow();

    /**
     * 关闭视频悬浮窗。
     */
    void closeFloatWindow();

    /**
     * 视频悬浮窗是否仍在展示。
     *
     * @return 是否正在展示
     */
    boolean isFloatWindowShowing();

    /**
     * 某条链接是否为支持悬浮的视频链接。
     *
     * @param url 视频地址
     * @return 是否为视频链接
     */
    boolean isVideoUrl(@Nullable String url);
}
