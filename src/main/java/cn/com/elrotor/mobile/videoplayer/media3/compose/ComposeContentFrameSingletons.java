/*
 * Holds the single default shutter lambda that Media3SessionComposeContentFrame falls back to. The
 * static initializer wraps ComposeContentFrameLambda.INSTANCE in a ComposableLambdaImpl keyed
 * -886812012, the same key that lambda passes to its trace. getLambda and direct field reads both
 * return that one object.
 */
package cn.com.elrotor.mobile.videoplayer.media3.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposeContentFrameSingletons {
    @NotNull
    public static final ComposeContentFrameSingletons INSTANCE = new ComposeContentFrameSingletons(0);
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda;

    static {
        ComposeContentFrameLambda content = ComposeContentFrameLambda.INSTANCE;
        lambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-886812012, false, content);
    }

    public ComposeContentFrameSingletons() {
    }

    /**
     * The int argument is ignored; it only serves the INSTANCE initializer.
     */
    public ComposeContentFrameSingletons(int marker) {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda() {
        return lambda;
    }
}
