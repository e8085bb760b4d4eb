/*
 * Long-pressing a preview opens the picture dialog for the image URL at the stored position, which
 * must index into getImageUrls().
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import android.view.View;

import cn.com.elrotor.mobile.common.views.PictureLongClickDialog;

public final class GalleryPreviewLongClickListener implements View.OnLongClickListener {
    public final GalleryActivity activity;
    public final int position;

    public GalleryPreviewLongClickListener(GalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        PictureLongClickDialog.show(this.activity, this.activity.getImageUrls()[this.position]);
        // Returning false leaves the long press reported as not consumed.
        return false;
    }
}
