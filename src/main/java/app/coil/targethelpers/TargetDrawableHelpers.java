/*
 * Static helpers that take a coil Target and a Drawable for the placeholder, error and result
 * stages, with matching clear methods for each stage.
 */
package app.coil.targethelpers;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import coil.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TargetDrawableHelpers {
    /**
     * Each method in this class has an empty body, so calls change neither the target nor the
     * drawable; only the three setters carry the MainThread annotation.
     */
    @MainThread
    public static void setPlaceholder(Target target, @Nullable Drawable drawable) {
    }

    @MainThread
    public static void setError(Target target, @Nullable Drawable drawable) {
    }

    @MainThread
    public static void setResult(Target target, @NotNull Drawable drawable) {
    }

    public static void clearPlaceholder(Target target, Drawable drawable) {
    }

    public static void clearError(Target target, Drawable drawable) {
    }

    public static void clearResult(Target target, Drawable drawable) {
    }
}
