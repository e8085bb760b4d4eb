/*
 * Adapts VocTextKt.onTextLayoutChanged to Function1. It casts the argument to TextLayoutResult,
 * throwing ClassCastException for other types, forwards it and returns Unit.
 */
package cn.com.elrotor.composebase.composables;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLayoutMapperThree implements Function1 {
    public TextLayoutMapperThree() {}

    @Override
    public final Object invoke(Object textLayoutResult) {
        VocTextKt.onTextLayoutChanged((TextLayoutResult) textLayoutResult);
        return Unit.INSTANCE;
    }

    public TextLayoutMapperThree(int i) {}
}
