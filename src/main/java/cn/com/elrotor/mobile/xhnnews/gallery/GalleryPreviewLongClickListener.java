package cn.com.elrotor.mobile.xhnnews.gallery;

import android.view.View;

public final class GalleryPreviewLongClickListener implements View.OnLongClickListener {
    public final GalleryActivity activity;
    public final int position;

    /**
     * The position identifies which sub image a long press should save.
     */
    public GalleryPreviewLongClickListener(GalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        GalleryActivity.GalleryAdapter.saveLongPressedSubImage(this.activity,
                this.position, v);
        // Returning false leaves the long press unconsumed, so other handling still runs.
        return false;
    }
}
