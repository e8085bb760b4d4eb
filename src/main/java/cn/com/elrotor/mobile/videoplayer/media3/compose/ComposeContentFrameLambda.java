/*
 * Provides the default shutter for the Media3 content frame: a stateless Function2 that draws a
 * full-size box with a solid background color. invoke unboxes the composer and change flags and
 * calls renderContent. ComposeContentFrameSingletons wraps INSTANCE in a ComposableLambdaImpl, and
 * that wrapped lambda becomes the frame's shutter when the caller supplies none.
 */
package cn.com.elrotor.mobile.videoplayer.media3.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposeContentFrameLambda implements Function2 {
    public static final ComposeContentFrameLambda INSTANCE = new ComposeContentFrameLambda(0);

    public ComposeContentFrameLambda() {
    }

    /**
     * The int argument is ignored; it only serves the INSTANCE initializer.
     */
    public ComposeContentFrameLambda(int marker) {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Compose passes the change flags boxed, so they are unboxed with Number.intValue.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    // Default shutter: a full-size box filled with a solid color.
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderContent(Composer composer, int i) {
        // When the low two flag bits equal 2 and composer.y() is true, only h0 runs and no box is
        // emitted in this pass.
        if ((i & 3) == 2 && composer.y()) {
            composer.h0();
        } else {
            // traceEventStart here and o0 at the end are each guarded by c0, so tracing calls stay
            // paired.
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(-886812012, i, -1, "cn.com.elrotor.mobile.videoplayer.media3.compose.ComposableSingletons$Media3SessionComposeContentFrameKt.lambda-1.<anonymous> (Media3SessionComposeContentFrame.kt:30)");
            }
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
            Color.Companion.getClass();
            BoxKt.Box(BackgroundKt.d(modifier, Color.a(), null, 2, null), composer, 6);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
    }
}
