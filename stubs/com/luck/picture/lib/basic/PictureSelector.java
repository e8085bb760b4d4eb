// Stand-in for PictureSelector (io.github.lucksiege:pictureselector). Picking media is a device feature:
// the picker reports cancel, unless a test has handed it a result in nextResult.
package com.luck.picture.lib.basic;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    /** The result the next picker delivers (then cleared); null: the user cancels. */
    public static ArrayList<LocalMedia> nextResult;

    final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext());
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType);
    }
}
