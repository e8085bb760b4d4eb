/*
 * A FrameLayout that turns a two-finger pinch into stepwise text-size changes.
 * onInterceptTouchEvent reloads the stored level into sizeIndex on every event and claims the
 * gesture when a second finger goes down, recording the finger spread in lastDistance.
 * onTouchEvent then compares each two-finger move with that spread. Once the spread grows or
 * shrinks by more than scaleThreshold, changeTextSize moves sizeIndex one step, posts a
 * WordSizeEvent on RxBus and shows a toast, and the new level is written through
 * SharedPreferencesTools. isScaling limits each gesture to one step until an ACTION_UP clears it.
 */
package cn.com.elrotor.mobile.common.views.changesize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;

import org.jetbrains.annotations.NotNull;

/**
 * 修改字体大小
 */
public class ChangeSizeFrameLayout extends FrameLayout {
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_NORMAL = 1;
    public static final int SIZE_LARGE = 2;
    public static final int SIZE_LARGEST = 3;

    /**
     * Set by changeTextSize and cleared on ACTION_UP; while true, further pinch moves are ignored,
     * so one gesture changes the size by at most one level.
     */
    public boolean isScaling = false;

    /**
     * Finger spread in pixels at the second finger's down event or at the last size change; the
     * baseline for the threshold test.
     */
    public float lastDistance;
    public boolean scalingEnabled = true;
    /**
     * Spread change in pixels, taken from a dimension resource, needed to trigger a step: with
     * lastDistance 300 and threshold 80, spreading past 380 enlarges and pinching under 220
     * shrinks.
     */
    public double scaleThreshold = getResources().getDimension(R.dimen.x80);

    public int savedTextSize = 0;
    /**
     * Each level holds the same value as its index, so sizeIndex also serves as the level passed
     * to events and storage.
     */
    public int[] sizeLevels = new int[]{SIZE_SMALL, SIZE_NORMAL, SIZE_LARGE, SIZE_LARGEST};
    public int sizeIndex = SIZE_NORMAL; // 初始为正常大小

    /**
     * Maps a level to a scale label, for example SIZE_LARGE gives 1.1; any value outside the four
     * levels falls back to 1.0.
     */
    public static String scaleLabel(int size){
        switch (size) {
            case SIZE_SMALL:
                return "0.9";
            case SIZE_NORMAL:
                return "1.0";
            case SIZE_LARGE:
                return "1.1";
            case SIZE_LARGEST:
                return "1.2";
            default:
                return "1.0";
        }
    }

    public ChangeSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ChangeSizeFrameLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeSizeFrameLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChangeSizeFrameLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 计算两个接触点的距离
     *
     * @param event 事件
     */
    public final float pointerDistance(MotionEvent event) {
        // Straight-line distance between pointer indices 0 and 1; callers use it only while at
        // least two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A true argument moves one level up to larger text, false one level down; at either end the
     * index stays and no event is posted, but the toast still shows the current level and
     * isScaling is still set, ending stepping for this gesture.
     */
    public final void changeTextSize(boolean zoomOut) {
        if (!scalingEnabled) return;
        isScaling = true;
        if (zoomOut) {
            if (sizeIndex < sizeLevels.length - 1) {
                sizeIndex++;
                RxBus.getDefault().post(new WordSizeEvent(sizeLevels[sizeIndex]));
            }
        } else {
            if (sizeIndex > 0) {
                sizeIndex--;
                RxBus.getDefault().post(new WordSizeEvent(sizeLevels[sizeIndex]));
            }
        }
        MyToast.showChangeSize(sizeIndex);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (scalingEnabled) {
            // Re-read on every intercepted event so a size changed elsewhere is the starting
            // point; a stored value not among sizeLevels leaves sizeIndex as it was.
            savedTextSize = SharedPreferencesTools.getWordSize(getContext());
            for (int i = 0; i < sizeLevels.length; i++) {
                if (sizeLevels[i] == savedTextSize) {
                    sizeIndex = i;
                    break;
                }
            }
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Returning true takes the gesture away from the children, so the following
                    // moves reach onTouchEvent.
                    lastDistance = pointerDistance(ev);
                    return true;
                case MotionEvent.ACTION_UP:
                    isScaling = false;
                    break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Unmasked action: ACTION_MOVE carries no pointer index bits, so the plain comparison
            // matches it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Acts only with exactly two fingers and only if no step has happened yet in
                    // this gesture.
                    if (event.getPointerCount() == 2 && !isScaling) {
                        Logcat.I("textizeChange onTouchEvent 2");
                        float newDistance = pointerDistance(event);
                        Logcat.I("textSizeChange oldDist = " + lastDistance + " newDist = " + newDistance);
                        if (newDistance > lastDistance + scaleThreshold) {
                            Logcat.I("textSizeChange bigger");
                            changeTextSize(true);
                            // Persisted after the step so the reload in onInterceptTouchEvent
                            // starts from the new level.
                            SharedPreferencesTools.setWordSize(getContext(), sizeLevels[sizeIndex]);
                            // Resetting the baseline means the shrink check below compares against
                            // the new spread.
                            lastDistance = newDistance;
                        }
                        if (newDistance < lastDistance - scaleThreshold) {
                            Logcat.I("textSizeChange smaller");
                            changeTextSize(false);
                            SharedPreferencesTools.setWordSize(getContext(), sizeLevels[sizeIndex]);
                            lastDistance = newDistance;
                        }
                    } else {
                        Logcat.I("textizeChange onTouchEvent 1");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isScaling = false;
                    break;
            }
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
