package cn.com.elrotor.mobile.common.databinding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters shared by the modules' layouts.
 */
public class CommonBindingAdapters {
    /** Loads the picture at url into view. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
