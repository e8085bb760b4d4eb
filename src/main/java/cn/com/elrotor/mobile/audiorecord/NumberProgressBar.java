/*
 * Draws a horizontal progress bar and writes the whole-number percentage of progress over max at
 * the right end, centred vertically.
 */
package cn.com.elrotor.mobile.audiorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条，右端写出完成的百分比
 */
public class NumberProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        textPaint.setColor(Color.parseColor("#3E6DF5"));
        // Multiplying 12 by scaledDensity gives a 12sp text size, so the label follows the user's
        // font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates, so progress 37 of max 80 gives 3700 / 80 = 46 and shows
        // "46%". A max of 0 shows "0%" instead of dividing by zero.
        String percent = (getMax() == 0 ? 0 : getProgress() * 100 / getMax()) + "%";
        // With right alignment, x = width puts the end of the text at the right edge. Because
        // ascent is negative, (height - ascent - descent) / 2 is the baseline that centres the
        // glyphs.
        canvas.drawText(percent, getWidth(), (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}
