/*
 * Stateless Runnable that, when run, calls runAfterRefresh on the refreshView helper.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

public final class NewsDetailWebViewRefreshTask implements Runnable {
    public NewsDetailWebViewRefreshTask() {}

    @Override
    public final void run() {
        NewsDetailWebView$refreshView$3$1$1.runAfterRefresh();
    }

    /**
     * The int argument is ignored; both constructors are equivalent.
     */
    public NewsDetailWebViewRefreshTask(int i) {}
}
