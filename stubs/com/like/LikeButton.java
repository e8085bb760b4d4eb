// Stand-in for LikeButton (jd-alexander, com.github.jd-alexander:LikeButton): a like toggle view
// (the app only casts to it).
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout {
    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
