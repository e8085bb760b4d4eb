/*
 * Contract for receiving one OkHttp server-sent event stream: implementers get called when the
 * EventSource opens, for each event it delivers, and when it fails or closes.
 */
package cn.com.elrotor.mobile.xhnnews.detail.aidialog.api;

import okhttp3.Response;
import okhttp3.sse.EventSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISSECallBack {
    void onClosed(@NotNull EventSource eventSource);

    void onOpen(@NotNull EventSource eventSource, @NotNull Response response);

    void onEvent(@NotNull EventSource eventSource, @Nullable String id, @Nullable String type, @NotNull String data);

    /**
     * The throwable and the response may each be null, so a handler must check both before reading
     * either.
     */
    void onFailure(@NotNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response);
}
