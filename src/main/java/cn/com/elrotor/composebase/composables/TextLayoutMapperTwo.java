/*
 * Adapts VocTextKt.onTextLayoutMeasured to Function1. It casts the argument to TextLayoutResult,
 * throwing ClassCastException for other types, forwards it and returns Unit.
 */
package cn.com.elrotor.composebase.composables;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLayoutMapperTwo implements Function1 {
    public TextLayoutMapperTwo() {}

    @Override
    public final Object invoke(Object textLayoutResult) {
        VocTextKt.onTextLayoutMeasured((TextLayoutResult) textLayoutResult);
        return Unit.INSTANCE;
    }

    public TextLayoutMapperTwo(int i) {}
}
