/*
 * Builds one shared on-disk media cache and the data source chain that plays network media through
 * it with Media3. createMediaSourceFactory wraps getCacheDataSourceFactory, which wraps
 * getSimpleCache as the cache and an OkHttp-backed DefaultDataSource as the upstream. The cache,
 * its database provider and the factory are held in volatile fields. Each is created once under
 * the shared lock using double-checked locking. getSimpleCache is called while
 * getCacheDataSourceFactory already holds the lock, which works because JVM monitors are
 * reentrant. Every object is built from the application context, so no activity is kept alive.
 */
package cn.com.elrotor.mobile.videoplayer.util.cache

import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

import java.io.File

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

@UnstableApi
object Media3CacheManager {

    private const val CACHE_DIR_NAME = "media3_playback_cache"
    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes; past this size the evictor drops the least recently
     * used cached spans.
     */
    private const val MAX_CACHE_BYTES = 512L * 1024 * 1024
    private val lock = Any()

    @Volatile
    private var simpleCache: SimpleCache? = null

    @Volatile
    private var databaseProvider: DatabaseProvider? = null

    @Volatile
    private var cacheDataSourceFactory: DataSource.Factory? = null

    val okHttpClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::createOkHttpClient)

    /**
     * 获取OkHttpClient实例
     */
    fun getLazyOkHttpClient(): OkHttpClient = okHttpClientLazy.value

    fun getCacheDataSourceFactory(context: Context): DataSource.Factory {
        val appContext = context.applicationContext
        // The volatile read lets later callers skip the lock, and the second check inside stops
        // two racing threads from each building a factory.
        return cacheDataSourceFactory ?: synchronized(lock) {
            cacheDataSourceFactory ?: CacheDataSource.Factory().apply {
                setCache(getSimpleCache(appContext))
                setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(
                        appContext,
                        OkHttpDataSource.Factory(getLazyOkHttpClient())
                    )
                )
                // If reading from the cache fails, the read bypasses the cache and goes to the
                // upstream source instead of failing playback.
                setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                cacheDataSourceFactory = this
            }
        }
    }

    fun getSimpleCache(context: Context): SimpleCache {
        val appContext = context.applicationContext
        return simpleCache ?: synchronized(lock) {
            simpleCache ?: SimpleCache(
                File(appContext.cacheDir, CACHE_DIR_NAME),
                LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                databaseProvider ?: StandaloneDatabaseProvider(appContext).also {
                    databaseProvider = it
                }
            ).also {
                simpleCache = it
            }
        }
    }

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    fun createMediaSourceFactory(context: Context): MediaSource.Factory {
        return DefaultMediaSourceFactory(getCacheDataSourceFactory(context.applicationContext))
    }

    @JvmStatic
    fun clearCache(context: Context?): Boolean {
        // A null context returns false without creating or touching the cache.
        val appContext = context?.applicationContext ?: return false
        return runCatching {
            val cache = getSimpleCache(appContext)
            synchronized(lock) {
                // Keys are copied to a list before removal, and any exception from building or
                // clearing the cache is caught by runCatching, which then reports false.
                cache.keys.toList().forEach { key ->
                    cache.removeResource(key)
                }
            }
        }.isSuccess
    }
}
