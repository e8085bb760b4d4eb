package cn.com.elrotor.composebase.composables;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextLayoutMapperTwo implements Function1 {
    public TextLayoutMapperTwo() {}

    @Override
    public final Object invoke(Object textLayoutResult) {
        // Adapts onTextLayoutMeasured to Function1; an argument that is not a TextLayoutResult
        // throws ClassCastException.
        return VocTextKt.onTextLayoutMeasured((TextLayoutResult) textLayoutResult);
    }

    public TextLayoutMapperTwo(int i) {}
}
