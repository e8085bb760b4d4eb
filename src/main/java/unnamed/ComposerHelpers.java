/*
 * Runs two ComposerImpl steps in a fixed order.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class ComposerHelpers {
    public static void applyComposition(int i, ComposerImpl composerImpl, int i2, Function2 function2) {
        // The int is boxed as the remembered value before apply runs with the second int and the
        // lambda.
        composerImpl.updateRememberedValue(i);
        composerImpl.apply(i2, function2);
    }
}
