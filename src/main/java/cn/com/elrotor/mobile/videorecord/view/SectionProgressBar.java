package cn.com.elrotor.mobile.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress bar of the record screen, one section per recorded clip: the time recorded fills it from the left (max fills
 * it all), a white mark where each section ended.
 */
public class SectionProgressBar extends View {
    private final Paint paint = new Paint();
    private final List<Long> sectionEnds = new ArrayList<>();
    private long max = 1;
    private long progress;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    /** The time recorded so far, the current section's included. */
    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    /** A section ended at this time recorded. */
    public void addSection(long end) {
        sectionEnds.add(end);
        setProgress(end);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scale = (float) getWidth() / max;
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, Math.min(progress, max) * scale, getHeight(), paint);
        paint.setColor(Color.WHITE);
        for (long end : sectionEnds) {
            canvas.drawRect(end * scale - 2, 0, end * scale, getHeight(), paint);
        }
    }
}
