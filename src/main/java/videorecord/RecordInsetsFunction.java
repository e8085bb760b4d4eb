/*
 * Kotlin Function2 that passes a View and its WindowInsetsCompat to
 * SimpleVideoRecordActivity.applyWindowInsets and returns that result.
 */
package videorecord;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import cn.com.elrotor.mobile.videorecord.record.camera2.SimpleVideoRecordActivity;

import kotlin.jvm.functions.Function2;

public final class RecordInsetsFunction implements Function2 {
    public RecordInsetsFunction() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of other types throw ClassCastException at these casts, before the activity
        // method is reached.
        return SimpleVideoRecordActivity.applyWindowInsets((View) obj, (WindowInsetsCompat) obj2);
    }

    /**
     * The int argument is ignored.
     */
    public RecordInsetsFunction(int i) {
    }
}
