/*
 * Wraps MainPageKt.configurePopUpTo as a Kotlin Function1, passing the PopUpToBuilder through and
 * returning whatever it returns.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class PopUpToConfigLambda implements Function1 {
    public PopUpToConfigLambda() {}

    @Override
    public final Object invoke(Object builder) {
        return MainPageKt.configurePopUpTo((PopUpToBuilder) builder);
    }

    public PopUpToConfigLambda(int i) {}
}
