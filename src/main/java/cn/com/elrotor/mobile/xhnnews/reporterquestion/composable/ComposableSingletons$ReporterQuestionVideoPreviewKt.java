/*
 * Keeps one ComposableLambdaImpl, keyed -823246058 and built over the shared
 * ComposableSingletons$ReporterQuestionVideoPreviewKt$1 instance, in a static field created at
 * class initialisation. getLambda1 returns whatever object that field currently holds, so callers
 * reuse it instead of building a new lambda on each composition.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ReporterQuestionVideoPreviewKt {

    @NotNull
    public static final ComposableSingletons$ReporterQuestionVideoPreviewKt INSTANCE = new ComposableSingletons$ReporterQuestionVideoPreviewKt(0);

    /**
     * The field is public and not final, so any reassignment changes what every later getLambda1
     * call returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda = (Function2<Composer, Integer, Unit>) (Function2) new ComposableLambdaImpl(-823246058, false, ComposableSingletons$ReporterQuestionVideoPreviewKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda;
    }

    public ComposableSingletons$ReporterQuestionVideoPreviewKt() {
    }

    public ComposableSingletons$ReporterQuestionVideoPreviewKt(int ignored) {
    }
}
