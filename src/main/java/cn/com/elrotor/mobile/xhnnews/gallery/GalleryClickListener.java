/*
 * Forwards every click on its view to the gallery activity, which toggles the visibility of its
 * bars.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.toggleBarsVisibility();
    }
}
