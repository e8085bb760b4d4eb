/*
 * Function1 for grid span lookup that casts its argument to LazyGridItemSpanScope and returns
 * computeSpanFullRowItem's result for it.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

/**
 * 给 LazyVerticalGrid 传的 span 计算函数。
 */
public final class WitnessListFooterSpanProvider implements Function1 {

    public WitnessListFooterSpanProvider() {
    }

    @Override
    public final Object invoke(Object p1) {
        // Differs from WitnessListFirstSpanProvider only in the method called; a non-scope
        // argument throws ClassCastException.
        return WitnessListComposableKt$WitnessListComposable$3$2.computeSpanFullRowItem((LazyGridItemSpanScope) p1);
    }

    /**
     * The int argument is ignored; both constructors give identical objects.
     */
    public WitnessListFooterSpanProvider(int i) {
    }
}
