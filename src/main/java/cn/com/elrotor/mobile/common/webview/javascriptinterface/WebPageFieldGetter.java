/*
 * A Kotlin supplier that reads pageData from the captured activity each time invoke runs; the
 * activity must be a WebPageActivity or the cast throws ClassCastException.
 */
package cn.com.elrotor.mobile.common.webview.javascriptinterface;

import android.app.Activity;

import cn.com.elrotor.mobile.common.webview.WebPageActivity;

import kotlin.jvm.functions.Function0;

public final class WebPageFieldGetter implements Function0 {
    public final Activity activity;

    public WebPageFieldGetter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ((WebPageActivity) this.activity).pageData;
    }
}
