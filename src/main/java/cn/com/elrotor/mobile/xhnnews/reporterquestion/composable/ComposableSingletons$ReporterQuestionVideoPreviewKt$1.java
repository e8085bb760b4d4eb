/*
 * Composable body held as one shared instance. It draws a Box whose modifier is built by
 * BackgroundKt.d and SizeKt.f from Modifier.Companion. invoke adapts the Function2 call to Content
 * by casting the Composer and unboxing the Number argument. Content returns early when the change
 * bits allow skipping, and it brackets the Box call with trace start and end markers only while
 * Compose tracing is active.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.composable;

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

final class ComposableSingletons$ReporterQuestionVideoPreviewKt$1 implements Function2 {
    public static final ComposableSingletons$ReporterQuestionVideoPreviewKt$1 INSTANCE = new ComposableSingletons$ReporterQuestionVideoPreviewKt$1(0);

    public ComposableSingletons$ReporterQuestionVideoPreviewKt$1() {
    }

    public ComposableSingletons$ReporterQuestionVideoPreviewKt$1(int ignored) {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // A non-Number second argument throws ClassCastException. The return value is always Unit.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // Skipping needs both conditions: the low two bits of changed must equal 2, and the
        // composer must report skipping. For example, changed 6 gives 6 & 3 = 2, while changed 5
        // gives 1 and never skips.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key -823246058 is the same one passed to the ComposableLambdaImpl that wraps
            // this instance, so the two should stay equal.
            ComposerKt.traceEventStart(-823246058, changed, -1, "cn.com.elrotor.mobile.xhnnews.reporterquestion.composable.ComposableSingletons$ReporterQuestionVideoPreviewKt.lambda-1.<anonymous> (ReporterQuestionVideoPreview.kt:147)");
        }
        BoxKt.Box(BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), Color.a(), null, 2, null), composer, 6);
        // traceEventEnd runs only when tracing is active, matching the guarded traceEventStart so
        // that start and end calls stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
