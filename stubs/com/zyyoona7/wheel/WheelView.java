// Stand-in for WheelPicker (zyyoona7, com.github.zyyoona7:wheelview): a wheel of items built on NumberPicker;
// it holds the data, shows each item's wheel text and reports the selected position and scroll state.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public interface OnWheelChangedListener {
        void onWheelScrollStateChanged(int state);
    }

    private List<T> data = new ArrayList<>();
    private boolean resetSelectedPosition;
    private OnItemSelectedListener<T> itemSelectedListener;
    private OnWheelChangedListener wheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (itemSelectedListener != null && newVal < data.size()) {
                itemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        setOnScrollListener((view, scrollState) -> {
            if (wheelChangedListener != null) {
                wheelChangedListener.onWheelScrollStateChanged(scrollState);
            }
        });
    }

    public void setData(List<T> newData) {
        int old = getValue();
        data = newData == null ? new ArrayList<>() : newData;
        // With an empty list this stub still shows one blank row at value 0, whereas the library's
        // WheelView draws no items when its data is empty.
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            texts[i] = item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(resetSelectedPosition ? 0 : Math.min(old, texts.length - 1));
    }

    public List<T> getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public void setResetSelectedPosition(boolean reset) {
        this.resetSelectedPosition = reset;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.wheelChangedListener = listener;
    }

    public void setTextSize(float textSize, boolean isSp) {
        setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize);
    }

    /**
     * The typeface is ignored in this stub, whereas the library's WheelView draws its item text in
     * the given typeface.
     */
    public void setTypeface(Typeface typeface) {
    }

    public void setNormalItemTextColor(int color) {
        setTextColor(color);
    }
}
