// Stand-in for WheelPicker (zyyoona7, com.github.zyyoona7:pickerview): scroll state of the wheels (0: idle).
package com.zyyoona7.picker.listener;

public interface OnPickerScrollStateChangedListener {
    void onScrollStateChanged(int state);
}
