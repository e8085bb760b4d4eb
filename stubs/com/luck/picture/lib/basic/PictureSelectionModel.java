// Stand-in for PictureSelector (io.github.lucksiege:pictureselector): the picker's options and launch.
package com.luck.picture.lib.basic;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private boolean isDisplayCamera = true;

    public PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        this.isDisplayCamera = isDisplayCamera;
        return this;
    }

    /** Delivers the picked media (at most maxSelectNum) on the main thread, or cancel when nothing was picked. */
    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        // No picker opens here, unlike the library. The result comes from
        // PictureSelector.nextResult, which is cleared, and the image engine and camera option are
        // ignored.
        final ArrayList<LocalMedia> picked = PictureSelector.nextResult;
        PictureSelector.nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked == null) {
                call.onCancel();
            } else {
                call.onResult(new ArrayList<>(picked.subList(0, Math.min(maxSelectNum, picked.size()))));
            }
        });
    }
}
