/*
 * Kotlin two-argument function that orders splash tasks by casting both arguments and delegating
 * to SplashViewModel.compareTasks.
 */
package cn.com.elrotor.composebase.splashactivity;

import kotlin.jvm.functions.Function2;

public final class SplashTaskComparator implements Function2 {
    public SplashTaskComparator() {}

    @Override
    public final Object invoke(Object first, Object second) {
        return SplashViewModel.compareTasks((ISplashComposableTask) first, (ISplashComposableTask) second);
    }
}
