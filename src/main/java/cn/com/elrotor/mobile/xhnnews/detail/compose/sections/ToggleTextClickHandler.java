/*
 * Forwards its Integer argument to CommentSectionKt.onToggleTextClick, together with the captured
 * AnnotatedString, the literal tag "TOGGLE", the toggle callback and the showAll state, and
 * returns that call's result. The showAll MutableState object is shared with whoever built the
 * handler, so any change made through it is visible there.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleTextClickHandler implements Function1 {
    public final AnnotatedString $andAnnotations;
    public final String $toggleTag;
    public final Function0 $onToggle;
    public final MutableState $showAll;

    public ToggleTextClickHandler(AnnotatedString annotatedString, String toggleTag, Function0 onToggle, MutableState showAll) {
        this.$andAnnotations = annotatedString;
        this.$toggleTag = toggleTag;
        this.$onToggle = onToggle;
        this.$showAll = showAll;
    }

    @Override
    public final Object invoke(Object obj) {
        return CommentSectionKt.onToggleTextClick(
                $andAnnotations,
                "TOGGLE",
                $onToggle,
                $showAll,
                (Integer) obj);
    }
}
