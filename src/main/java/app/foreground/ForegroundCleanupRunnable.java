/*
 * Runnable that calls ForegroundManager.cleanup each time it runs and holds no state.
 */
package app.foreground;

import cn.com.elrotor.composebase.foreground.ForegroundManager;

public final class ForegroundCleanupRunnable implements Runnable {
    public ForegroundCleanupRunnable() {
    }

    @Override
    public final void run() {
        ForegroundManager.cleanup();
    }

    /**
     * The int argument is ignored, so this builds the same instance as the constructor with no
     * arguments.
     */
    public ForegroundCleanupRunnable(int i) {
    }
}
