// Stand-in for PhotoView (com.github.chrisbanes.photoview:library 1.2.4, uk.co.senab.photoview): an ImageView without zoom, only the members the app calls.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Plain ImageView that reports clicks to the tap listener at the last touch point; unlike library
 * PhotoView, it never zooms or pans.
 */
public class PhotoView extends ImageView {
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }

    public void setOnViewTapListener(final PhotoViewAttacher.OnViewTapListener listener) {
        setOnClickListener(v -> listener.onViewTap(v, lastX, lastY));
    }
}
