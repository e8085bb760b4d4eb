package cn.com.elrotor.composebase.mvvm.model

import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.utils.GsonUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A data source that loads T from the network and keeps the last good response as JSON under
 * prefName. Subclasses do the request in load() (or loadAppConfig()) and get the result in
 * onSuccess / onError.
 *
 * @param T the response type
 * @param K the data the response carries
 */
abstract class MvvmBaseModel<T, K>(
    val isWeakInstance: Boolean,
    val prefName: String?,
    val defaultData: String?,
    coroutineScope: CoroutineScope? = null,
    val foregroundManager: ForegroundManager? = null,
) : MvvmNetworkObserver<T>, ForegroundListener {
    open val isSpecialBuild: Boolean
        get() = ComposeBaseApplication.isSpecialBuild

    private val scope: CoroutineScope = coroutineScope ?: MainScope()
    private val compositeDisposable = CompositeDisposable()

    init {
        foregroundManager?.addListener(this)
    }

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    /** Starts a new load. */
    fun refresh() {
        scope.launch { load() }
    }

    /** The request; by default the config request. */
    open suspend fun load() {
        loadAppConfig()
    }

    open suspend fun loadAppConfig() {}

    /** Called when the cached data is due for a refresh, e.g. when the app comes back to the front. */
    open fun onTimeout() {}

    /** Coming back to the front makes the data due for a refresh. */
    override fun onForeground() {
        onTimeout()
    }

    override fun onBackground() {}

    /**
     * The JSON stored under key by the last successful load, or defaultData when nothing is stored.
     */
    fun readCachedConfig(key: String?): String? {
        if (key.isNullOrEmpty()) return defaultData
        return preferences().getString(key, defaultData)
    }

    /** Stores the response (when the model has a prefName) so the next start can use it. */
    open fun loadSuccess(t: T, data: K?, showLoadingView: Boolean) {
        if (!prefName.isNullOrEmpty() && t != null) {
            preferences().edit().putString(prefName, GsonUtils.toJson(t)).apply()
        }
    }

    /** A failed load: reported to onFailure as a ResponseThrowable carrying message. */
    open fun loadFail(message: String?) {
        onFailure(ResponseThrowable(message, Throwable(message), 0))
    }

    private fun preferences() = ComposeBaseApplication.instance!!
        .getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREF_FILE_NAME = "mvvm_base_model"
    }
}
