/*
 * Glide transformation that crops a bitmap to a circle. Because equals, hashCode and the disk
 * cache key depend only on the class, all instances count as the same transformation, so Glide's
 * memory and disk caches reuse each other's results.
 */
package cn.com.elrotor.mobile.common.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Glide 圆形裁剪（头像） */
public class CircleTransform extends BitmapTransformation {
    /**
     * Bytes of a fixed class-name string, encoded with BitmapTransformation's charset; they
     * identify this transformation in disk cache keys.
     */
    private static final byte[] ID_BYTES = "cn.com.elrotor.mobile.common.utils.CircleTransform".getBytes(CHARSET);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's circle crop scales the source to outWidth by outHeight and takes its output
        // bitmap from pool.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The class has no state, so any two instances are equal.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        // Matches equals: every instance gives the same hash.
        return CircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID_BYTES stops earlier disk-cached results from matching.
        messageDigest.update(ID_BYTES);
    }
}
