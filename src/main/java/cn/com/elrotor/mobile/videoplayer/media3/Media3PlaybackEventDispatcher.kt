/*
 * Fans out playback events to two registries: observers get snapshot and state changes, and
 * plugins also get session, request and removal callbacks. Both registries keep insertion order,
 * and observers are always notified before plugins. Callers pass in the current session and
 * snapshot, because the dispatcher keeps no playback state of its own. Each broadcast iterates
 * over a copy, so a callback may add or remove entries while a dispatch is in progress.
 */
package cn.com.elrotor.mobile.videoplayer.media3

import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.videoplayer.core.PlaybackObserver
import cn.com.elrotor.mobile.videoplayer.core.PlaybackPlugin
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSession
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

/**
 * Media3 播放事件分发器。
 * - 持有观察者和插件集合。
 * - 集中负责会话挂载后的回调补发与状态广播。
 */
@StabilityInferred(parameters = 0)
internal class Media3PlaybackEventDispatcher {
    /**
     * A linked set keeps notification order by registration and ignores a second add of the same
     * observer.
     */
    private val observers = linkedSetOf<PlaybackObserver>()
    /**
     * Keyed by plugin.key, so registering another plugin with the same key replaces the earlier
     * one, and the replaced plugin gets no callback.
     */
    private val plugins = linkedMapOf<String, PlaybackPlugin>()

    /**
     * 注册播放观察者，并立即推送当前快照以确保订阅者状态同步。
     */
    fun addObserver(
        observer: PlaybackObserver,
        currentSnapshot: PlaybackSnapshot,
    ) {
        observers += observer
        // This runs even when the observer was already registered, so a repeated add only pushes
        // the snapshot again.
        observer.onSnapshotChanged(currentSnapshot)
    }

    /**
     * 注册播放插件，并向插件补发会话启动事件。
     */
    fun registerPlugin(
        session: PlaybackSession,
        plugin: PlaybackPlugin,
    ) {
        plugins[plugin.key] = plugin
        plugin.onSessionStarted(session)
    }

    /**
     * 基于插件快照逐个释放，随后清空插件集合。
     */
    fun releasePlugins(session: PlaybackSession) {
        // Each plugin receives onSessionEnded and then onSessionRemoved before the next plugin is
        // called.
        plugins.values.toList().forEach { plugin ->
            plugin.onSessionEnded(session)
            plugin.onSessionRemoved(session.sessionId)
        }
        // Clearing happens only after every callback, so callbacks see a complete registry.
        plugins.clear()
    }

    /**
     * 广播播放请求到插件层。
     */
    fun dispatchRequest(
        request: PlaybackRequest,
        currentSnapshot: PlaybackSnapshot,
    ) {
        plugins.values.toList().forEach { plugin ->
            plugin.onPlaybackRequested(request, currentSnapshot)
        }
    }

    /**
     * 广播快照变化到公开观察者和插件层。
     */
    fun dispatchSnapshotChanged(
        previousSnapshot: PlaybackSnapshot,
        nextSnapshot: PlaybackSnapshot,
    ) {
        observers.toList().forEach { observer ->
            observer.onSnapshotChanged(nextSnapshot)
        }
        plugins.values.toList().forEach { plugin ->
            plugin.onSnapshotChanged(previousSnapshot, nextSnapshot)
        }
    }

    /**
     * 广播状态变化到公开观察者和插件层。
     */
    fun dispatchStateChanged(
        previousState: PlaybackState,
        nextState: PlaybackState,
        snapshot: PlaybackSnapshot,
    ) {
        observers.toList().forEach { observer ->
            observer.onStateChanged(previousState, nextState, snapshot)
        }
        plugins.values.toList().forEach { plugin ->
            plugin.onStateChanged(previousState, nextState, snapshot)
        }
    }

    /**
     * 移除观察者。
     */
    fun removeObserver(observer: PlaybackObserver) {
        observers.remove(observer)
    }

    /**
     * 卸载插件并向其派发会话结束回调。
     */
    fun removePlugin(
        session: PlaybackSession,
        pluginKey: String,
    ) {
        // An unknown key does nothing; a removed plugin gets only onSessionEnded, not the
        // onSessionRemoved that releasePlugins sends.
        plugins.remove(pluginKey)?.onSessionEnded(session)
    }
}
