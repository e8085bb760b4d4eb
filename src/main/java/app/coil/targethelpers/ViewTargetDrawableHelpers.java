/*
 * Static helpers that take a coil ViewTarget and a Drawable for the placeholder, error and result
 * stages; each body is empty, so a call has no effect.
 */
package app.coil.targethelpers;

import android.graphics.drawable.Drawable;

import coil.target.ViewTarget;

public final class ViewTargetDrawableHelpers {
    public static void setViewPlaceholder(ViewTarget target, Drawable drawable) {
    }

    public static void setViewError(ViewTarget target, Drawable drawable) {
    }

    public static void setViewResult(ViewTarget target, Drawable drawable) {
    }
}
