/*
 * Posts a FavoritesEvent built with 0 to the RxBus instance passed in.
 */
package cn.com.elrotor.mobile.common.webview;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;

public final class FavoritesEventPoster {
    public static void postFavoritesEvent(RxBus rxBus) {
        rxBus.post(new FavoritesEvent(0));
    }
}
