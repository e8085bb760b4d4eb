/*
 * Wraps XApplication.Companion.applyWelcomeBackgroundView as a Kotlin one-argument function, so
 * Kotlin code can take it as a lambda; each call applies the view and returns Unit.
 */
package cn.com.elrotor.mobile.wxhn.application;

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.NetworkImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkImageViewMapper implements Function1<NetworkImageView, Object> {
   @Override
   public final Object invoke(NetworkImageView networkImageView) {
        XApplication.Companion.applyWelcomeBackgroundView(networkImageView);
        return Unit.INSTANCE;
    }
}
