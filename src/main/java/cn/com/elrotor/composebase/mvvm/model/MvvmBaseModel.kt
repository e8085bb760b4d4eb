package cn.com.elrotor.composebase.mvvm.model

import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.utils.GsonUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A data source that loads RAW from the network (subclasses do the request in load() and get the
 * response in onSuccess / onFailure), turns it into DATA and hands that to the listener with
 * notifyResultToListener, or reports loadFail.
 *
 * A paging model counts pages in pageNumber from INIT_PAGE_NUMBER: refresh() starts again at the
 * first page, loadNextPage() asks for the next one, and each non-empty page moves pageNumber on.
 * With a cacheKey (and useCache) the raw first page is stored as JSON; getCachedDataAndLoad()
 * delivers the stored page (or preset, the JSON shipped with the app) before loading.
 *
 * @param RAW the response type
 * @param DATA the data the listener gets
 */
abstract class MvvmBaseModel<RAW, DATA>(
    val isPaging: Boolean = false,
    val cacheKey: String? = null,
    val preset: String? = null,
    private val listener: IBaseModelListener<DATA>? = null,
    val useCache: Boolean = true,
    coroutineScope: CoroutineScope? = null,
    val foregroundManager: ForegroundManager? = null,
) : MvvmNetworkObserver<RAW>, ForegroundListener {
    open val isSpecialBuild: Boolean
        get() = ComposeBaseApplication.isSpecialBuild

    private val scope: CoroutineScope = coroutineScope ?: MainScope()
    private val compositeDisposable = CompositeDisposable()

    /** The page the next load asks for. */
    var pageNumber = INIT_PAGE_NUMBER

    /** true from the start of a load until its result or failure is reported. */
    var isLoading = false
        private set

    init {
        foregroundManager?.addListener(this)
    }

    /** The request. Its result comes back through onSuccess / onFailure. */
    abstract suspend fun load()

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    fun isFirstPage(): Boolean = !isPaging || pageNumber == INIT_PAGE_NUMBER

    /** Starts a new load from the first page; a load still running is dropped. */
    fun refresh() {
        cancel()
        pageNumber = INIT_PAGE_NUMBER
        isLoading = true
        scope.launch { load() }
    }

    /** Loads the next page, unless a load is still running. */
    fun loadNextPage() {
        if (isLoading) return
        isLoading = true
        scope.launch { load() }
    }

    /**
     * Delivers the stored first page (or, when nothing is stored, preset) through
     * onSuccess(data, true), then refreshes.
     */
    fun getCachedDataAndLoad() {
        if (useCache && !cacheKey.isNullOrEmpty()) {
            val cached = readCachedConfig(cacheKey).takeUnless { it.isNullOrEmpty() } ?: preset
            if (!cached.isNullOrEmpty()) {
                GsonUtils.fromJson<RAW>(cached, rawType())?.let { onSuccess(it, true) }
            }
        }
        refresh()
    }

    /** Stops the running requests; a later refresh() starts again. */
    fun cancel() {
        compositeDisposable.clear()
        scope.coroutineContext.cancelChildren()
        isLoading = false
    }

    /**
     * Hands data to the listener with a PagingResult. A result from the network (not isFromCache)
     * ends the load, stores the raw first page under cacheKey, and moves a paging model to the next
     * page when data is not empty.
     */
    open fun notifyResultToListener(raw: RAW, data: DATA?, isFromCache: Boolean) {
        val isEmpty = data == null || (data is Collection<*> && data.isEmpty())
        val firstPage = isFirstPage()
        listener?.onLoadFinish(this, data, PagingResult(isEmpty, firstPage, isPaging && !isEmpty))
        if (!isFromCache) {
            if (useCache && firstPage && !cacheKey.isNullOrEmpty() && raw != null) {
                preferences().edit().putString(cacheKey, GsonUtils.toJson(raw)).apply()
            }
            if (isPaging && !isEmpty) pageNumber++
            isLoading = false
        }
    }

    /** A failed load: the listener gets message in a VocBaseResponse. */
    open fun loadFail(message: String?) {
        val response = VocBaseResponse()
        response.message = message
        listener?.onLoadFail(this, response, PagingResult(true, isFirstPage(), false))
        isLoading = false
    }

    /** Called when the data is due for a refresh, e.g. when the app comes back to the front. */
    open fun onTimeout() {}

    /** Coming back to the front makes the data due for a refresh. */
    override fun onForeground() {
        onTimeout()
    }

    override fun onBackground() {}

    /**
     * The JSON stored under key by the last successful load, or preset when nothing is stored.
     */
    fun readCachedConfig(key: String?): String? {
        if (key.isNullOrEmpty()) return preset
        return preferences().getString(key, preset)
    }

    /** RAW as the subclass declares it. */
    private fun rawType(): Type {
        var type: Type? = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == MvvmBaseModel::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[0]
    }

    private fun preferences() = ComposeBaseApplication.instance!!
        .getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREF_FILE_NAME = "mvvm_base_model"
        const val INIT_PAGE_NUMBER = 0
    }
}
