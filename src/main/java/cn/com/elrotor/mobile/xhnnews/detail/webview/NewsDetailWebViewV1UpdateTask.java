/*
 * Stateless Runnable that, when run, calls runAfterUpdate on the V1 updateWebViewContent helper.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

public final class NewsDetailWebViewV1UpdateTask implements Runnable {
    public NewsDetailWebViewV1UpdateTask() {}

    @Override
    public final void run() {
        NewsDetailWebViewV1$updateWebViewContent$2$1.runAfterUpdate();
    }

    /**
     * The int argument is ignored; both constructors are equivalent.
     */
    public NewsDetailWebViewV1UpdateTask(int i) {}
}
