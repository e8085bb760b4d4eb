package cn.com.elrotor.composebase.splashactivity;

import androidx.compose.runtime.Composer;

/**
 * Calls a task's SplashComposableItem with the caller's composer. Kotlin callers come through
 * here because the Compose compiler would add a second composer to a direct call of this Java
 * composable.
 */
public final class SplashTaskItemRenderer {
    private SplashTaskItemRenderer() {
    }

    public static void render(ISplashComposableTask task, boolean refresh, Composer composer) {
        task.SplashComposableItem(refresh, composer, 0);
    }
}
