/*
 * Provides a single shared composable lambda that emits no UI. Its body only opens and closes an
 * optional trace section, and it lets Compose skip it when nothing has changed.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.home;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MediaHomeEmptyContent implements Function2 {
    public static final MediaHomeEmptyContent INSTANCE = new MediaHomeEmptyContent();

    public MediaHomeEmptyContent() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int i) {
        // The body runs unless the low two bits of the change flags equal 2 and the composer also
        // reports that it can skip. In that case skipToGroupEnd reuses the previous result.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2036878403, i, -1, "cn.com.elrotor.mobile.xhnmedia.mediacompose.home.ComposableSingletons$MediaHomeComposableKt.lambda-1.<anonymous> (MediaHomeComposable.kt:174)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Unboxes the second argument from Number to the int change flags that Content expects.
     */
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
