package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Locale;

/**
 * Image loading, click throttling and display formatting used by the list and detail screens.
 */
public class CommonTools {
    /** How long a clicked view stays disabled when no interval is given, in ms. */
    private static final long CLICK_INTERVAL = 1000;

    private static long lastAllowedClickTime;

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** placeholder and error are drawable ids; 0 or a negative id means none. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        placeholderAndError(Glide.with(context).load(url), placeholder, error).into(imageView);
    }

    /** A round picture (an avatar) with a thin ring of borderColor around it. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error, int borderColor) {
        android.graphics.drawable.GradientDrawable ring = new android.graphics.drawable.GradientDrawable();
        ring.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        ring.setStroke(2, borderColor);
        imageView.setBackground(ring);
        placeholderAndError(Glide.with(context).load(url), placeholder, error).circleCrop().into(imageView);
    }

    /** Centre-cropped with rounded corners of radius px. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        placeholderAndError(Glide.with(context).load(url), placeholder, error)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    private static <T> RequestBuilder<T> placeholderAndError(RequestBuilder<T> builder, int placeholder, int error) {
        if (placeholder > 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error > 0) {
            builder = builder.error(error);
        }
        return builder;
    }

    /**
     * Disables the clicked view for interval ms so a quick second tap does nothing; it is
     * enabled again afterwards.
     */
    public static void preventRepeatedClick(View view, long interval) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), interval);
    }

    public static void antiShake(View view, long interval) {
        preventRepeatedClick(view, interval);
    }

    public static void onViewClicked(View view) {
        preventRepeatedClick(view, CLICK_INTERVAL);
    }

    public static void handleClickedView(View view) {
        onViewClicked(view);
    }

    public static void preventRepeatClick(View view) {
        onViewClicked(view);
    }

    public static void preventFastClick(View view) {
        onViewClicked(view);
    }

    public static void onViewClick(View view) {
        onViewClicked(view);
    }

    public static void handleClick(View view) {
        onViewClicked(view);
    }

    public static void avoidRepeatClick(View view) {
        onViewClicked(view);
    }

    public static void afterClick(View view) {
        onViewClicked(view);
    }

    public static void onItemViewClicked(View view) {
        onViewClicked(view);
    }

    /** false when the previous allowed click was less than CLICK_INTERVAL ago. */
    public static synchronized boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastAllowedClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastAllowedClickTime = now;
        return true;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Counts from 10000 on in 万 with one decimal: 12345 gives "1.2万". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatDuration(int seconds) {
        return DateUtil.formatSeconds(seconds);
    }

    public static String formatVideoDuration(int seconds) {
        return DateUtil.formatSeconds(seconds);
    }
}
