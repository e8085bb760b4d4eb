/*
 * Captures all the arguments of one ReporterQuestionVideoPreviewKt call so that Compose can run it
 * again. invoke passes the fourteen stored values, then the Composer and Integer it receives, to
 * restartStandaloneContentFrameWithDefaults and returns that method's result. It differs from
 * VideoPreviewInvoker only in the method it calls.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPreviewAltInvoker implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final ContentScale contentScale;
    public final boolean muted;
    public final boolean looping;
    public final int cornerRadius;
    public final Function0 onClick;
    public final Function0 onComplete;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    public final String videoUrl;
    public final boolean playing;
    public final int defaults;

    /**
     * Parameter order (url, playing, modifier, index, and so on) differs from the field
     * declaration order. A new argument must go into the same position here and in invoke.
     */
    public VideoPreviewAltInvoker(String str, boolean z, Modifier modifier, int i, ContentScale contentScale, boolean z2, boolean z3, int i2, Function0 function0, Function0 function02, Function2 function2, int i3, int i4, int i5) {
        this.videoUrl = str;
        this.playing = z;
        this.modifier = modifier;
        this.index = i;
        this.contentScale = contentScale;
        this.muted = z2;
        this.looping = z3;
        this.cornerRadius = i2;
        this.onClick = function0;
        this.onComplete = function02;
        this.content = function2;
        // changed, changed1 and defaults are stored as given and passed on untouched.
        this.changed = i3;
        this.changed1 = i4;
        this.defaults = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj and obj2 are cast to Composer and Integer; other types throw ClassCastException, and
        // null is passed on as is.
        return ReporterQuestionVideoPreviewKt.restartStandaloneContentFrameWithDefaults(this.videoUrl, this.playing, this.modifier, this.index, this.contentScale, this.muted, this.looping, this.cornerRadius, this.onClick, this.onComplete, this.content, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
