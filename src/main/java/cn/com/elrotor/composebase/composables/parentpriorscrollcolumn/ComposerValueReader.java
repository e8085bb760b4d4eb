/*
 * Closes the replace group the caller already has open, starts a new one under the given key, and
 * returns the value remembered at that position.
 */
package cn.com.elrotor.composebase.composables.parentpriorscrollcolumn;

import androidx.compose.runtime.Composer;

public final class ComposerValueReader {

    public static Object getComposerValue(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
