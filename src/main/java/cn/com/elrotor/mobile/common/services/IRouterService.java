package cn.com.elrotor.mobile.common.services;

import android.content.Context;

/**
 * Opens a link (an xhnscheme:// link or a web address) from anywhere in the app.
 */
public interface IRouterService {
    void openUrl(Context context, String url);
}
