/*
 * Declares the scan operations: showing a scan result, turning scanning on or off, saving a
 * bitmap, building a QR code bitmap, and checking a scan result or URL with callbacks.
 * DefaultImpls lets a caller omit the callback by setting its mask bit, and it substitutes a
 * callback that does nothing.
 */
package cn.com.elrotor.mobile.common.services.scan;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 扫一扫服务
 */
public interface IScanService {

    void showScanResult(@Nullable Context context, @Nullable String text);

    void setScanEnabled(@Nullable Context context, @Nullable Boolean bEnable);

    void saveBitmap(@NotNull Context context, @NotNull Bitmap bitmap);

    /**
     * Nullable result, so callers must check for null before using the bitmap.
     */
    @Nullable
    Bitmap createQrCodeBitmap(@Nullable String content);

    void checkResult(@NotNull Context context, @NotNull String result, @NotNull Function0<Unit> callback);

    /**
     * The Boolean answer comes back through callback instead of a return value.
     */
    void checkWhiteList(@NotNull String url, @NotNull Function1<? super Boolean, Unit> callback);

    public static final class DefaultImpls {
        public static /* synthetic */ void checkResultWithDefaults(IScanService iScanService, Context context, String result, Function0<Unit> callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkResult");
            } else if ((mask & 4) != 0) {
                callback = emptyUnitCallback();
                iScanService.checkResult(context, result, callback);
            } else {
                iScanService.checkResult(context, result, callback);
            }
        }

        // 默认回调：不做任何处理
        private static Function0<Unit> emptyUnitCallback() {
            // Returns Unit.INSTANCE, the value a Kotlin Function0<Unit> must produce.
            return () -> Unit.INSTANCE;
        }

        public static /* synthetic */ void checkWhiteListWithDefaults(IScanService iScanService, String url, Function1 callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkWhiteList");
            } else if ((mask & 2) != 0) {
                callback = emptyBooleanResult();
                iScanService.checkWhiteList(url, callback);
            } else {
                iScanService.checkWhiteList(url, callback);
            }
        }

        // 默认回调：忽略结果
        private static Function1<Boolean, Unit> emptyBooleanResult() {
            // Ignores isWhite and just returns Unit.INSTANCE.
            return isWhite -> Unit.INSTANCE;
        }
    }
}
