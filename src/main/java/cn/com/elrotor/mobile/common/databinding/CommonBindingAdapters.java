package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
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

    /** Shows view when visible is true, else takes it out of the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
