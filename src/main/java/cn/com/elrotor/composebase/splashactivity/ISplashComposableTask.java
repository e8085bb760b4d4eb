/*
 * Contract for one step of a splash sequence: a step index, a composable content function that
 * receives the shared SplashViewModel, and a skip flag that defaults to false. The default
 * composable gets the SplashViewModel from the current ViewModelStoreOwner. It renders this task's
 * content only when the task at the view model's current index has the same index as this one.
 */
package cn.com.elrotor.composebase.splashactivity;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

public interface ISplashComposableTask {
    int getIndex();
    Function3<SplashViewModel,Composer,Integer,Unit> getContent();
    default boolean shouldSkip() {
        return false;
    }

    @Composable
    public default void SplashComposableItem(boolean refresh, Composer composer, int $changed) {
        composer.startReplaceGroup(1006492690);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1006492690, $changed, -1,"cn.com.elrotor.composebase.splashactivity.ISplashComposableTask.SplashComposableItem (ISplashComposableTask.kt:11)" );

        }
        long startBuildTime = System.currentTimeMillis();
        composer.startReplaceableGroup(1729797275);
        // Throws when no owner is provided, so this composable must run inside a composition that
        // supplies a ViewModelStoreOwner.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        // Owners that supply default creation extras pass them on; all other owners fall back to
        // empty extras.
        CreationExtras defaultExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SplashViewModel.class), owner, null, null, defaultExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        final SplashViewModel splashModel = (SplashViewModel) viewModel;
        // Only the task at the current splash index renders its content
        if (splashModel.tasks.get(((Number) splashModel.currentIndex.getValue()).intValue()).getIndex() == getIndex()) {
            // Tasks at other indices emit nothing inside this replace group.
            getContent().invoke(splashModel, composer, 0 );
            startBuildTime = System.currentTimeMillis();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }

}
