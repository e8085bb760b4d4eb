/*
 * Blurs a bitmap cheaply for Glide. It shrinks the image by SAMPLING, then runs three rounds of a
 * horizontal and a vertical box blur over the pixel array, which together approximate a Gaussian
 * blur. The result stays at the reduced size, whatever outWidth and outHeight ask for, and the
 * view scales it up when showing it. equals, hashCode and updateDiskCacheKey make all instances
 * one cache key.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊（近似）变换：缩小到 1/SAMPLING 后做三遍盒式模糊，显示时再放大
 */
public class GlideBlurTransformation extends BitmapTransformation {

    private static final String ID = "cn.com.elrotor.mobile.base.widget.GlideBlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 8;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 400x300 becomes 100x75. Math.max keeps at least one pixel for images under 4
        // pixels on a side.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap may return the input itself when the size is unchanged, and the input
        // is not this method's to recycle.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    /** 一维盒式模糊，沿行（horizontal）或沿列 */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        // The same code walks rows or columns; lines is how many to blur and length is how many
        // pixels each has.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Results go to a separate buffer, because writing in place would feed already blurred
        // pixels into later windows of the same line.
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges. With RADIUS 8, pixel 0 averages 9 pixels and
                // an interior pixel averages 17.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = pixels[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? line * width + i : i * width + line] = out[i];
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Every instance blurs the same way, so all instances compare equal and share cache
        // entries.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
