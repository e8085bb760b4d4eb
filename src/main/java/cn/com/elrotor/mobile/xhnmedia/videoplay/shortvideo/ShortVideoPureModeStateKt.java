/*
 * Builds, or reads back, a ShortVideoPureModeState and the three MutableState holders it is made
 * from, inside a composable function. Each of the four slots is read from the composer and
 * compared with the value kept in `empty`; only on a match is a new object created and handed to
 * composer.K. The first two holders are built from Boolean.FALSE and the third from null, and the
 * pure-mode holder receives those three in that order.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.com.elrotor.composebase.composables.parentpriorscrollcolumn.ComposerValueReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortVideoPureModeStateKt {
    // Remembers the pure-mode state holder and its three backing states across recompositions.
    @Composable
    @NotNull
    public static final ShortVideoPureModeState rememberShortVideoPureModeState(@Nullable Composer composer, int changed) {
        // Each composer.t0 call is balanced by a composer.m0 call before the return, inner one
        // first; keep them paired when adding steps.
        composer.t0(845420218);
        if (ComposerKt.c0()) {
            ComposerKt.p0(845420218, changed, -1, "cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.rememberShortVideoPureModeState (ShortVideoPureModeState.kt:25)");
        }
        composer.t0(-1455106772);
        Object hasOpenedValue = composer.V();
        Object empty = Composer.Companion.b;
        if (hasOpenedValue == empty) {
            hasOpenedValue = SnapshotStateKt.l(Boolean.FALSE, null, 2, null);
            composer.K(hasOpenedValue);
        }
        MutableState hasOpenedState = (MutableState) hasOpenedValue;
        // The remaining slots are read through ComposerValueReader.readInNextGroup with their own
        // keys, but all are tested against the same `empty` value.
        Object shouldPlayValue = ComposerValueReader.readInNextGroup(composer, -1455104948);
        if (shouldPlayValue == empty) {
            shouldPlayValue = SnapshotStateKt.l(Boolean.FALSE, null, 2, null);
            composer.K(shouldPlayValue);
        }
        MutableState shouldPlayState = (MutableState) shouldPlayValue;
        Object currentPlayerValue = ComposerValueReader.readInNextGroup(composer, -1455102798);
        if (currentPlayerValue == empty) {
            currentPlayerValue = SnapshotStateKt.l(null, null, 2, null);
            composer.K(currentPlayerValue);
        }
        MutableState currentPlayerState = (MutableState) currentPlayerValue;
        Object pureModeValue = ComposerValueReader.readInNextGroup(composer, -1455100933);
        if (pureModeValue == empty) {
            // When this slot does not match `empty`, the object read is returned as is, and the
            // three states fetched above are not given to it.
            pureModeValue = new ShortVideoPureModeState(hasOpenedState, shouldPlayState, currentPlayerState);
            composer.K(pureModeValue);
        }
        ShortVideoPureModeState pureModeState = (ShortVideoPureModeState) pureModeValue;
        composer.m0();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.m0();
        return pureModeState;
    }
}
