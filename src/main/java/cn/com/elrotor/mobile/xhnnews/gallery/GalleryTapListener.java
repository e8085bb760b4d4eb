/*
 * Receives single taps on the PhotoView image and toggles the gallery activity's bars, ignoring
 * the tap coordinates; this matches what a plain click does.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class GalleryTapListener implements PhotoViewAttacher.OnViewTapListener {
    public final GalleryActivity activity;

    public GalleryTapListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        this.activity.toggleBarsVisibility();
    }
}
