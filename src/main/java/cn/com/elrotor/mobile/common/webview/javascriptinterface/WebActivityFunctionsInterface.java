/*
 * Declares six operations that an implementing screen must provide; every string parameter is
 * marked nullable, so implementations have to accept null.
 */
package cn.com.elrotor.mobile.common.webview.javascriptinterface;

import org.jetbrains.annotations.Nullable;

public interface WebActivityFunctionsInterface {
    /**
     * The three flags are independent and are always passed together in one call.
     */
    void setToolbarState(boolean showToolbar, boolean showBack, boolean showShare);

    void showMessage(@Nullable String message);
    void closeCurrentActivity();
    void setTitle(@Nullable String arg);
    void openUrl(@Nullable String url);
    void shareContent(@Nullable String inputData);

}
