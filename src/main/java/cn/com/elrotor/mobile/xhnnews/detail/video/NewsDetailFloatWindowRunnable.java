/*
 * Stateless Runnable that, when run, calls resetPendingRequest on the shared float-window
 * coordinator INSTANCE.
 */
package cn.com.elrotor.mobile.xhnnews.detail.video;

public final class NewsDetailFloatWindowRunnable implements Runnable {
    public NewsDetailFloatWindowRunnable() {}

    @Override
    public final void run() {
        NewsDetailFloatWindowCoordinator.INSTANCE.resetPendingRequest();
    }

    /**
     * The int argument is ignored, so both constructors build identical tasks.
     */
    public NewsDetailFloatWindowRunnable(int i) {}
}
