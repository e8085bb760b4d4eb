/*
 * Holds one shared composable lambda object whose body draws nothing. It is created once in a
 * static field and returned by getLambda1, so every caller reuses the same instance instead of
 * allocating a new lambda.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class MediaHomeComposableSingletons {
    @NotNull
    public static final MediaHomeComposableSingletons INSTANCE = new MediaHomeComposableSingletons();
    /**
     * Single shared lambda, created once with the same key as its body's trace event.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(2036878403, false, MediaHomeEmptyContent.INSTANCE);

    public MediaHomeComposableSingletons() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        // Returns the same static instance on every call.
        return lambda1;
    }
}
