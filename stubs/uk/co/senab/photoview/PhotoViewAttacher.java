// Stand-in for PhotoView (com.github.chrisbanes.photoview:library 1.2.4, uk.co.senab.photoview): only the members the app calls.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
