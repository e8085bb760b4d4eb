// Stand-in for PreviewView (androidx.camera:camera-view, which no registry here serves): the view that
// shows a camera's frames. The camera is a device that can't be had here, so the view stays blank.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
