package cn.com.elrotor.mobile.xhnmedia.mediacompose.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$MediaHomeComposableKt {
    @NotNull
    public static final ComposableSingletons$MediaHomeComposableKt INSTANCE = new ComposableSingletons$MediaHomeComposableKt();
    /**
     * Single shared lambda, created once with the same key as its body's trace event.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(2036878403, false, ComposableSingletons$MediaHomeComposableKt$1.INSTANCE);

    public ComposableSingletons$MediaHomeComposableKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
