// Stand-in for WheelPicker (zyyoona7, com.github.zyyoona7:pickerview): up to three option wheels side by side,
// either independent (setData) or linked (setLinkageData: wheel 2 shows the children of wheel 1's choice, and so on).
package com.zyyoona7.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.picker.listener.OnPickerScrollStateChangedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    private final WheelView<T> wheel1;
    private final WheelView<T> wheel2;
    private final WheelView<T> wheel3;
    private List<List<T>> linkage2;
    private List<List<List<T>>> linkage3;
    private OnOptionsSelectedListener<T> optionsSelectedListener;
    private OnPickerScrollStateChangedListener scrollStateChangedListener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = new WheelView<>(context);
        wheel2 = new WheelView<>(context);
        wheel3 = new WheelView<>(context);
        for (WheelView<T> wheel : wheelList()) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheel.setOnWheelChangedListener(state -> {
                if (scrollStateChangedListener != null) {
                    scrollStateChangedListener.onScrollStateChanged(state);
                }
            });
        }
        wheel2.setVisibility(GONE);
        wheel3.setVisibility(GONE);
        wheel1.setOnItemSelectedListener((w, data, position) -> {
            if (linkage2 != null) {
                wheel2.setData(position < linkage2.size() ? linkage2.get(position) : new ArrayList<>());
                updateWheel3();
            }
            notifySelected();
        });
        wheel2.setOnItemSelectedListener((w, data, position) -> {
            if (linkage3 != null) {
                updateWheel3();
            }
            notifySelected();
        });
        wheel3.setOnItemSelectedListener((w, data, position) -> notifySelected());
    }

    private List<WheelView<T>> wheelList() {
        List<WheelView<T>> list = new ArrayList<>();
        list.add(wheel1);
        list.add(wheel2);
        list.add(wheel3);
        return list;
    }

    private void updateWheel3() {
        if (linkage3 == null) {
            return;
        }
        int p1 = wheel1.getSelectedItemPosition();
        int p2 = wheel2.getSelectedItemPosition();
        List<T> data = new ArrayList<>();
        if (p1 >= 0 && p1 < linkage3.size() && p2 >= 0 && p2 < linkage3.get(p1).size()) {
            data = linkage3.get(p1).get(p2);
        }
        wheel3.setData(data);
    }

    private void notifySelected() {
        if (optionsSelectedListener != null) {
            optionsSelectedListener.onOptionsSelected(getOpt1SelectedPosition(), getOpt1SelectedData(),
                    getOpt2SelectedPosition(), getOpt2SelectedData(), getOpt3SelectedPosition(), getOpt3SelectedData());
        }
    }

    public void setData(List<T> data) {
        linkage2 = null;
        linkage3 = null;
        wheel1.setData(data);
        wheel2.setVisibility(GONE);
        wheel3.setVisibility(GONE);
    }

    public void setData(List<T> data1, List<T> data2, List<T> data3) {
        linkage2 = null;
        linkage3 = null;
        wheel1.setData(data1);
        wheel2.setData(data2);
        wheel3.setData(data3);
        wheel2.setVisibility(data2 == null ? GONE : VISIBLE);
        wheel3.setVisibility(data3 == null ? GONE : VISIBLE);
    }

    public void setLinkageData(List<T> data1, List<List<T>> data2) {
        setLinkageData(data1, data2, null);
    }

    public void setLinkageData(List<T> data1, List<List<T>> data2, List<List<List<T>>> data3) {
        linkage2 = data2;
        linkage3 = data3;
        wheel1.setData(data1);
        int p1 = wheel1.getSelectedItemPosition();
        wheel2.setData(data2 != null && p1 >= 0 && p1 < data2.size() ? data2.get(p1) : new ArrayList<>());
        wheel2.setVisibility(data2 == null ? GONE : VISIBLE);
        updateWheel3();
        wheel3.setVisibility(data3 == null ? GONE : VISIBLE);
    }

    public T getOpt1SelectedData() { return wheel1.getSelectedItemData(); }
    public T getOpt2SelectedData() { return wheel2.getVisibility() == VISIBLE ? wheel2.getSelectedItemData() : null; }
    public T getOpt3SelectedData() { return wheel3.getVisibility() == VISIBLE ? wheel3.getSelectedItemData() : null; }
    public int getOpt1SelectedPosition() { return wheel1.getSelectedItemPosition(); }
    public int getOpt2SelectedPosition() { return wheel2.getVisibility() == VISIBLE ? wheel2.getSelectedItemPosition() : -1; }
    public int getOpt3SelectedPosition() { return wheel3.getVisibility() == VISIBLE ? wheel3.getSelectedItemPosition() : -1; }

    public void setOpt1SelectedPosition(int position) {
        wheel1.setSelectedItemPosition(position);
    }

    public WheelView<T> getOptionsWv1() { return wheel1; }
    public WheelView<T> getOptionsWv2() { return wheel2; }
    public WheelView<T> getOptionsWv3() { return wheel3; }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.optionsSelectedListener = listener;
    }

    public void setOnPickerScrollStateChangedListener(OnPickerScrollStateChangedListener listener) {
        this.scrollStateChangedListener = listener;
    }

    public void setVisibleItems(int visibleItems) {
    }

    public void setResetSelectedPosition(boolean reset) {
        for (WheelView<T> wheel : wheelList()) {
            wheel.setResetSelectedPosition(reset);
        }
    }

    public void setTextSize(float textSize, boolean isSp) {
        for (WheelView<T> wheel : wheelList()) {
            wheel.setTextSize(textSize, isSp);
        }
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
    }

    public void setShowDivider(boolean showDivider) {
    }

    public void setDividerColor(int color) {
    }

    public void setSelectedRectColor(int color) {
    }

    public void setNormalItemTextColor(int color) {
        for (WheelView<T> wheel : wheelList()) {
            wheel.setNormalItemTextColor(color);
        }
    }

    public void setSoundEffect(boolean soundEffect) {
        setSoundEffectsEnabled(soundEffect);
    }

    public void setTypeface(Typeface typeface) {
        for (WheelView<T> wheel : wheelList()) {
            wheel.setTypeface(typeface);
        }
    }
}
