/*
 * A Function1 for a navigation popUpTo block that marks the pop as inclusive, so the destination
 * named in popUpTo is removed from the back stack as well.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopUpToInclusiveSetter implements Function1 {
    public PopUpToInclusiveSetter() {}

    @Override
    public final Object invoke(Object builder) {
        ((PopUpToBuilder)builder).setInclusive(true);
        return Unit.INSTANCE;
    }

    public PopUpToInclusiveSetter(int i) {}
}
