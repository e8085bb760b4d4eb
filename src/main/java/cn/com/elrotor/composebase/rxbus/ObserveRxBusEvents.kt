/*
 * Each event rebuilds a SubscriptionBuilder from the latest register block and calls every handler
 * whose type the event is an instance of.
 */
package cn.com.elrotor.composebase.rxbus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 在组合期间订阅 RxBus 事件，离开组合时取消订阅。事件在主线程上交给最新一次组合登记的处理函数。
 */
@Composable
fun ObserveRxBusEvents(register: SubscriptionBuilder.() -> Unit) {
    val currentRegister by rememberUpdatedState(register)
    // Keyed on Unit, so recomposition never resubscribes; new handlers come in through
    // currentRegister.
    DisposableEffect(Unit) {
        // onBackpressureBuffer holds events the main thread has not yet taken instead of failing
        // the stream.
        val disposable = RxBus.getDefault().bus
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                SubscriptionBuilder().apply(currentRegister).handlers.forEach { (type, handler) ->
                    if (type.isInstance(event)) handler(event)
                }
            }
        onDispose { disposable.dispose() }
    }
}
