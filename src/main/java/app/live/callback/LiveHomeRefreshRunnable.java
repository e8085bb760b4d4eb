package app.live.callback;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel;

/**
 * Reloads the live home's first page through viewModel.refresh() on every run; the view model is
 * fixed at construction.
 */
public final class LiveHomeRefreshRunnable implements Runnable {
    public final LiveHomeComposeViewModel viewModel;

    public LiveHomeRefreshRunnable(LiveHomeComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.refresh();
    }
}
