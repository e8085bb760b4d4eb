// Stand-in for PictureSelector (io.github.lucksiege:pictureselector): the picker's result callback.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
