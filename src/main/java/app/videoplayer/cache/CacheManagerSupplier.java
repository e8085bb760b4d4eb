/*
 * Kotlin Function0 that returns Media3CacheManager.getOkHttpClient on each invoke, so the result
 * comes from that call and not from this class.
 */
package app.videoplayer.cache;

import cn.com.elrotor.mobile.videoplayer.util.cache.Media3CacheManager;

import kotlin.jvm.functions.Function0;

public final class CacheManagerSupplier implements Function0 {
    public CacheManagerSupplier() {
    }

    @Override
    public final Object invoke() {
        return Media3CacheManager.getOkHttpClient();
    }

    public CacheManagerSupplier(int i) {
    }
}
