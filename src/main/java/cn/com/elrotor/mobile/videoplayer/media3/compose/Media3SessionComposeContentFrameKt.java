/*
 * Shows the ExoPlayer of a Media3PlaybackSession in Compose through the media3 ContentFrame, and
 * draws only a shutter composable when there is no session or no player.
 * Media3SessionComposeContentFrame follows the Compose calling convention: changed carries two
 * bits per parameter, defaults flags the parameters the caller left out, and a restart group lets
 * recomposition call it again. Each registered restart lambda re-enters through restartWithShutter
 * or restartWithContentFrame. Both add bit 1 to changed and pass the same arguments; the
 * invokeRestart methods forward to them.
 */
package cn.com.elrotor.mobile.videoplayer.media3.compose;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.compose.ContentFrameKt;

import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class Media3SessionComposeContentFrameKt {
    /**
     * Forwards all arguments unchanged, so callers outside this file reach the same restart path.
     */
    public static Unit invokeRestartWithShutter(Media3PlaybackSession session, Modifier modifier, int surfaceType,
            ContentScale contentScale, boolean keepContentOnReset, Function2 shutter, int changed, int defaults,
            Composer composer, int composerChanged) {
        return restartWithShutter(session, modifier, surfaceType, contentScale, keepContentOnReset, shutter, changed,
                defaults, composer, composerChanged);
    }

    public static Unit invokeRestartWithContentFrame(Media3PlaybackSession session, Modifier modifier, int surfaceType,
            ContentScale contentScale, boolean keepContentOnReset, Function2 shutter, int changed, int defaults,
            Composer composer, int composerChanged) {
        return restartWithContentFrame(session, modifier, surfaceType, contentScale, keepContentOnReset, shutter,
                changed, defaults, composer, composerChanged);
    }

    /**
     * Bit pairs in changed and dirty are session 0x6, modifier 0x30, surfaceType 0x180,
     * contentScale 0xc00, keepContentOnReset 0x6000 and shutter 0x30000. Defaults bits 1, 2, 4, 8,
     * 0x10 and 0x20 mark the same parameters in that order.
     */
    @Composable
    @ComposableInferredTarget(scheme = "[0[0]]")
    @UnstableApi
    public static final void Media3SessionComposeContentFrame(@Nullable Media3PlaybackSession session,
            @Nullable Modifier modifier, int surfaceType, @Nullable ContentScale contentScale,
            boolean keepContentOnReset, @Nullable Function2<? super Composer, ? super Integer, Unit> shutter,
            @Nullable Composer composer, int changed, int defaults) {
        // dirty starts as changed and gains, for each parameter, either a fixed value when it is
        // defaulted or the result of a composer comparison when the caller left that pair at zero.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(326504883);
        // Record which parameters changed since the last composition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Example: the session pair becomes 4 when X(session) returns true, otherwise 2, and
            // is ORed with changed.
            dirty = (((ComposerImpl) restartComposer).X(session) ? 4 : 2) | changed;
        }
        // frameModifier keeps the passed value for now; Modifier.Companion replaces it later, and
        // only on a pass that is not skipped.
        int modifierDefault = defaults & 2;
        Modifier frameModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            frameModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            ComposerImpl impl = (ComposerImpl) restartComposer;
            frameModifier = modifier;
            dirty |= impl.s0(modifier) ? 32 : 16;
        } else {
            frameModifier = modifier;
        }
        int surfaceTypeDefault = defaults & 4;
        if (surfaceTypeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ((ComposerImpl) restartComposer).changed(surfaceType) ? 256 : 128;
        }
        int scaleDefault = defaults & 8;
        ContentScale frameScale;
        if (scaleDefault != 0) {
            dirty |= 0xc00;
            frameScale = contentScale;
        } else if ((changed & 0xc00) == 0) {
            ComposerImpl impl = (ComposerImpl) restartComposer;
            frameScale = contentScale;
            dirty |= impl.s0(contentScale) ? 2048 : 1024;
        } else {
            frameScale = contentScale;
        }
        int keepContentDefault = defaults & 0x10;
        if (keepContentDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= ((ComposerImpl) restartComposer).changed(keepContentOnReset) ? 16384 : 8192;
        }
        int shutterDefault = defaults & 0x20;
        Function2 frameShutter;
        if (shutterDefault != 0) {
            dirty |= 0x30000;
            frameShutter = shutter;
        } else if ((0x30000 & changed) == 0) {
            ComposerImpl impl = (ComposerImpl) restartComposer;
            frameShutter = shutter;
            dirty |= impl.X(shutter) ? 131072 : 65536;
        } else {
            frameShutter = shutter;
        }
        ComposerImpl impl;
        // The mask 0x12493 keeps bit 0 and the lower bit of each of the six pairs. It equals 74898
        // only when bit 0 is clear and every pair reads 2 or 6, never 4. If y() also holds, h0
        // runs and nothing is drawn.
        if ((0x12493 & dirty) == 74898 && (impl = (ComposerImpl) restartComposer).y()) {
            impl.h0();
        } else {
            // Defaults are filled in only on a pass that is not skipped: Modifier.Companion,
            // surfaceType 2, ContentScale.Companion.c, keepContentOnReset true and the shared
            // default shutter.
            if (modifierDefault != 0) {
                frameModifier = Modifier.Companion;
            }
            if (surfaceTypeDefault != 0) {
                surfaceType = 2;
            }
            if (scaleDefault != 0) {
                ContentScale.Companion.getClass();
                frameScale = ContentScale.Companion.c;
            }
            if (keepContentDefault != 0) {
                keepContentOnReset = true;
            }
            if (shutterDefault != 0) {
                ComposeContentFrameSingletons.INSTANCE.getClass();
                frameShutter = ComposeContentFrameSingletons.lambda;
            }
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(326504883, dirty, -1,
                        "cn.com.elrotor.mobile.videoplayer.media3.compose.Media3SessionComposeContentFrame (Media3SessionComposeContentFrame.kt:36)");
            }
            // A null session gives a null player, which leads to the shutter-only branch.
            ExoPlayer player = session != null ? session.playerHolder.player : null;
            ComposerImpl groupComposer = (ComposerImpl) restartComposer;
            // Each branch below calls L0(false) once after this t0, so the pair stays balanced on
            // either path.
            groupComposer.t0(-928597447);
            // Without a player only the shutter content is shown.
            if (player == null) {
                // dirty >> 15 & 0xe moves the shutter pair, bits 16 and 17, down to bits 1 to 3.
                // Example: a shutter pair of 0x20000 becomes 4.
                frameShutter.invoke(restartComposer, dirty >> 15 & 0xe);
                groupComposer.L0(false);
                if (ComposerKt.c0()) {
                    ComposerKt.o0();
                }
                // This branch ends its own restart group and returns early. Its lambda captures
                // the values after defaults were applied and re-enters through restartWithShutter.
                ScopeUpdateScope scope = groupComposer.endRestartGroup();
                if (scope != null) {
                    Modifier restartModifier = frameModifier;
                    int restartSurfaceType = surfaceType;
                    ContentScale restartScale = frameScale;
                    boolean restartKeepContent = keepContentOnReset;
                    Function2 restartShutter = frameShutter;
                    Function2 block = (Function2<Composer, Integer, Unit>) (restartedComposer, force) ->
                            restartWithShutter(session, restartModifier, restartSurfaceType, restartScale,
                                    restartKeepContent, restartShutter, changed, defaults, restartedComposer, force);
                    ((RecomposeScopeImpl) scope).d = block;
                }
                return;
            }
            groupComposer.L0(false);
            // 0x7fff0 & dirty keeps the modifier through shutter pairs, bits 4 to 18, and drops
            // bit 0 and the session pair; the last argument, 0, is passed as the defaults mask.
            ContentFrameKt.b(player, frameModifier, surfaceType, frameScale, keepContentOnReset, frameShutter,
                    restartComposer, 0x7fff0 & dirty, 0);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        // Reached after the content frame or after a skipped pass; the lambda registered here
        // re-enters through restartWithContentFrame with the current values.
        ScopeUpdateScope scope = ((ComposerImpl) restartComposer).endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = frameModifier;
            int restartSurfaceType = surfaceType;
            ContentScale restartScale = frameScale;
            boolean restartKeepContent = keepContentOnReset;
            Function2 restartShutter = frameShutter;
            Function2 block = (Function2<Composer, Integer, Unit>) (restartedComposer, force) ->
                    restartWithContentFrame(session, restartModifier, restartSurfaceType, restartScale,
                            restartKeepContent, restartShutter, changed, defaults, restartedComposer, force);
            ((RecomposeScopeImpl) scope).d = block;
        }
    }

    /**
     * Re-runs the frame with changed ORed with 1 and passed through updateChangedFlags, and with
     * the original defaults mask, so any defaults are applied again.
     */
    public static final Unit restartWithShutter(Media3PlaybackSession session, Modifier modifier, int surfaceType,
            ContentScale contentScale, boolean keepContentOnReset, Function2 shutter, int changed, int defaults,
            Composer composer, int composerChanged) {
        Media3SessionComposeContentFrame(session, modifier, surfaceType, contentScale, keepContentOnReset, shutter,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same body as restartWithShutter; each name matches the branch that registers it.
     */
    public static final Unit restartWithContentFrame(Media3PlaybackSession session, Modifier modifier,
            int surfaceType, ContentScale contentScale, boolean keepContentOnReset, Function2 shutter, int changed,
            int defaults, Composer composer, int composerChanged) {
        Media3SessionComposeContentFrame(session, modifier, surfaceType, contentScale, keepContentOnReset, shutter,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
