package cn.com.elrotor.mobile.videorecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress bar of the record screen, one section per recorded clip.
 */
public class SectionProgressBar extends View {
    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
