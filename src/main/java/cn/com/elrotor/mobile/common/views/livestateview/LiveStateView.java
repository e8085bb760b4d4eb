/*
 * A text badge styled entirely by setLiveState: white 10sp text, small raw-pixel padding, and a
 * background and label chosen by state.
 */
package cn.com.elrotor.mobile.common.views.livestateview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 直播状态角标：直播中（红底）、回看、预告
 */
public class LiveStateView extends AppCompatTextView {

    public LiveStateView(Context context) {
        super(context);
    }

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveState(@LiveStatusType int state) {
        setTextColor(Color.WHITE);
        setTextSize(10);
        setPadding(8, 2, 8, 2);
        // State 1 gets the first color and the living label, and state 2 gets the replay label.
        // Any other value, 0 included, shows the preview label. All states other than 1 share the
        // second color.
        setBackgroundColor(state == LiveStatusType.LiveSateLiving ? Color.parseColor("#E72218") : Color.parseColor("#99000000"));
        setText(state == LiveStatusType.LiveSateLiving ? "直播中" : state == LiveStatusType.LiveSateSlow ? "回看" : "预告");
    }
}
