/*
 * Strategy for attaching a click callback to a Compose Modifier, returning the resulting Modifier.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * 给可点击区域的 Modifier 挂上点击回调的装饰器。
 */
public interface ShortVideoClickDecorator {
    @NotNull
    Modifier decorate(@NotNull Modifier modifier, @NotNull Function0<Unit> onClick);
}
