/*
 * Activity that renders a single no-network image and a fixed page title by overriding Content and
 * getPageTitle of BaseComposeActivity.
 */
package cn.com.elrotor.composebase.tips;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import cn.com.elrotor.composebase.dimen.DimenKt;
import cn.com.elrotor.composebase.dimen.DpModifiers;
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class NoNetworkActivity extends BaseComposeActivity {

    @Override
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public void Content(@Nullable Composer composer, int changed) {
        // Opens a replace group closed by endReplaceGroup at the end; an early return added
        // between them would leave the composer's groups unbalanced.
        composer.startReplaceGroup(607149932);
        // Trace start and end are each gated on isTraceInProgress, so events are recorded only
        // while a trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(607149932, changed, -1, "cn.com.elrotor.composebase.tips.NoNetworkActivity.Content (NoNetworkActivity.kt:18)");
        }

        Painter painter = PainterResources_androidKt.painterResource(cn.com.elrotor.composebase.R.mipmap.image_no_network, composer, 0);
        String s = "back_btn";
        Modifier m = Modifier.Companion;
        // The image is bounded to 320 dp by DpModifiers.size, and ContentScale.Inside shrinks it
        // to fit without ever enlarging it; "back_btn" is passed as its content description.
        ImageKt.Image(painter, s, DpModifiers.size(m, DimenKt.getDp(320)), null, ContentScale.Companion.getInside(), 0.0F, null, composer, 24624, 104);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
    }

    @NotNull
    @Override
    public String getPageTitle() {
        // Fixed title returned on every call.
        return "网络无法连接";
    }

    public static final int $stable = 0;
}
