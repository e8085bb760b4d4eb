/*
 * Draws an ad banner for a style string inside a Compose restart group. A null or empty style
 * draws nothing. Otherwise a BannerViewModel fetched for the style is remembered across
 * recompositions and drawn by BannerComposableContent, unless the fetch returned null. Each exit
 * ends the group and registers a lambda that runs AdSection again through one of three restart
 * helpers, which the call* methods also expose.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import androidx.compose.foundation.ExperimentalFoundationApi;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel;

import com.evnedor.wxhn.newslist.home.views.banner.BannerComposableKt;
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class AdSectionKt {
    /**
     * Public forward to refreshAdSection with the same arguments, returning its Unit.
     */
    public static Unit callRefreshAdSection(String style, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        return refreshAdSection(style, modifier, changed, defaults, composer, scopeChanged);
    }

    /**
     * Public forward to rebuildAdSection with the same arguments.
     */
    public static Unit callRebuildAdSection(String style, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        return rebuildAdSection(style, modifier, changed, defaults, composer, scopeChanged);
    }

    /**
     * Public forward to restartAdSection with the same arguments.
     */
    public static Unit callRestartAdSection(String style, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        return restartAdSection(style, modifier, changed, defaults, composer, scopeChanged);
    }

    @ExperimentalFoundationApi
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AdSection(@Nullable String style, @Nullable Modifier modifier, @Nullable Composer composer, final int changed, final int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(2007761672);
        int dirty;
        // Defaults bit 1 means style was not passed, so its changed bits are forced to 6 and it is
        // never compared. Otherwise an unknown state (changed & 6 is 0) is settled by asking the
        // composer: 4 for a new value, 2 for the same one.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                dirty |= startRestartGroup.changed(style) ? 4 : 2;
            }
        }
        // The test reads only bits 0 and 1. A same value (2) or a forced default (6) both give 2,
        // a new value (4) gives 0, and a set force bit gives an odd result, so only an unforced,
        // unchanged call can skip. The modifier takes no part in this test.
        if ((dirty & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults bit 2 means no modifier was passed. The replacement is the value that the
            // restart lambdas below capture.
            if ((defaults & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2007761672, dirty, -1, "cn.com.elrotor.mobile.xhnnews.detail.compose.sections.AdSection (AdSection.kt:19)");
            }
            // Even when nothing is drawn, the trace and the restart group are closed before
            // returning, so the composer's groups stay balanced.
            if (style == null || style.length() == 0) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                final Modifier modifier2 = modifier;
                // endRestartGroup gives null when no scope was recorded, and then no lambda is
                // registered.
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new Function2() {
                        @Override //  kotlin.jvm.functions.Function2
                        public final Object invoke(Object composer2, Object changed2) {
                            return AdSectionKt.refreshAdSection(style, modifier2, changed, defaults, (Composer) composer2, ((Integer) changed2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            startRestartGroup.startReplaceGroup(-2053356914);
            // Only the lowest changed bits of the style argument decide whether the banner is rebuilt
            boolean styleChanged = (dirty & 0xe) == 4;
            Object remembered = startRestartGroup.rememberedValue();
            // The model is fetched on first composition, when nothing is remembered yet, or when
            // style is reported new. For example, a defaulted style gives dirty 6, and 6 & 0xe is
            // 6, so the model is fetched only once.
            if (styleChanged || remembered == Composer.Companion.getEmpty()) {
                // Each fetch uses a fresh NewsDetailModel. A null result is remembered too, so
                // later passes with an unchanged style reuse null without fetching again.
                BannerViewModel bannerViewModel = new NewsDetailModel(0).getAdBanner(style);
                startRestartGroup.updateRememberedValue(bannerViewModel);
                remembered = bannerViewModel;
            }
            BannerViewModel bannerViewModel2 = (BannerViewModel) remembered;
            startRestartGroup.endReplaceGroup();
            // No banner exists for this style: the trace and group close without drawing, and the
            // registered lambda restarts through rebuildAdSection.
            if (bannerViewModel2 == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                final Modifier modifier3 = modifier;
                ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.updateScope(new Function2() {
                        @Override //  kotlin.jvm.functions.Function2
                        public final Object invoke(Object composer3, Object changed3) {
                            return AdSectionKt.rebuildAdSection(style, modifier3, changed, defaults, (Composer) composer3, ((Integer) changed3).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            // videoType is written on the remembered model itself, so the value persists into
            // later recompositions that reuse it.
            bannerViewModel2.videoType = "99";
            BannerComposableKt.BannerComposableContent(bannerViewModel2, startRestartGroup, BannerViewModel.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Shared exit for the skipped and the drawn paths; the registered lambda restarts through
        // restartAdSection.
        final Modifier modifier4 = modifier;
        ScopeUpdateScope endRestartGroup3 = startRestartGroup.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.updateScope(new Function2() {
                @Override //  kotlin.jvm.functions.Function2
                public final Object invoke(Object composer4, Object changed4) {
                    return AdSectionKt.restartAdSection(style, modifier4, changed, defaults, (Composer) composer4, ((Integer) changed4).intValue());
                }
            });
        }
    }

    // Re-invokes AdSection when its recompose scope restarts
    public static final Unit refreshAdSection(String style, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        // changed | 1 sets the force bit (for example, 2 becomes 3) before updateChangedFlags
        // prepares the masks; defaults is passed again as received.
        AdSection(style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-invocation as refreshAdSection, registered when no banner model was found.
     */
    public static final Unit rebuildAdSection(String style, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        AdSection(style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-invocation, registered on the skipped and drawn paths.
     */
    public static final Unit restartAdSection(String style, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        AdSection(style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
