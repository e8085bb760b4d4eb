// Stand-in for APNG4Android (com.github.penfeizhou.android.animation:apng): no frame is decoded, the drawable draws nothing.
package com.github.penfeizhou.animation.apng;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

/**
 * Draws nothing and ignores its loader, unlike APNG4Android, which animates frames.
 */
public class APNGDrawable extends Drawable {
    public APNGDrawable(AssetStreamLoader provider) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
