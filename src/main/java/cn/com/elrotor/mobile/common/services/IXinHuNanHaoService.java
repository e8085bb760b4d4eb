/*
 * Declares the 新湖南号 service: initialization, opening a web view, sharing, following or unfollowing
 * through a coroutine-style call with a Continuation, opening the follow list and clearing the
 * follow cache. DefaultImpls fills in omitted arguments by mask bit and then calls the given
 * service.
 */
package cn.com.elrotor.mobile.common.services;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新湖南号相关跳转
 */

public interface IXinHuNanHaoService {
    public void onInit();

    public void openWebView(@NotNull String url);

    /**
     * 分享
     */
    public void shareContent(@NotNull String title, @NotNull String content, @NotNull String id);

    /**
     * 关注与取消关注
     */
    @Nullable
    public Object apiFocus(@NotNull String businessId, @NotNull String voctype, @Nullable Integer status, @NotNull Continuation<? super VocBaseResponse> completion);

    /**
     * 打开关注列表
     */
    public void startXinHuNanHaoFocusListActivity(@Nullable String businessId, @Nullable String type, @Nullable String focusCount);

    /*清空关注缓存*/
    public void clearFocusCache();

    public static final class DefaultImpls {
        /**
         * Only bits 1 and 4 are checked: businessId defaults to "" and status to 0, while voctype
         * (bit 2) and completion are always passed as given. The return value is whatever apiFocus
         * returns; when the call suspends, the VocBaseResponse arrives through completion.
         */
        public static /* synthetic */ Object apiFocusWithDefaults(IXinHuNanHaoService iXinHuNanHaoService, String businessId, String voctype, Integer status, Continuation completion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: apiFocus");
            }
            if ((mask & 1) != 0) {
                businessId = "";
            }
            if ((mask & 4) != 0) {
                status = 0;
            }
            return iXinHuNanHaoService.apiFocus(businessId, voctype, status, completion);
        }

        /**
         * Calls startXinHuNanHaoFocusListActivity. businessId has no mask bit and always passes
         * through, while bits 2 and 4 give type and focusCount the empty string, so mask 6 opens
         * the list with "" for both.
         */
        public static /* synthetic */ void startFocusListWithDefaults(IXinHuNanHaoService iXinHuNanHaoService, String businessId, String type, String focusCount, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startXinHuNanHaoFocusListActivity");
            } else {
                if ((mask & 2) != 0) {
                    type = "";
                }
                if ((mask & 4) != 0) {
                    focusCount = "";
                }
                iXinHuNanHaoService.startXinHuNanHaoFocusListActivity(businessId, type, focusCount);
            }
        }
    }
}
