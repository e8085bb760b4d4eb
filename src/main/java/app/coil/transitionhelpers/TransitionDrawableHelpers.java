/*
 * Static helpers that take a coil TransitionTarget and a Drawable for the start, error and result
 * stages; all three bodies are empty, so calls change nothing.
 */
package app.coil.transitionhelpers;

import android.graphics.drawable.Drawable;

import coil.transition.TransitionTarget;

public final class TransitionDrawableHelpers {
    public static void applyTransitionStart(TransitionTarget target, Drawable drawable) {
    }

    public static void applyTransitionError(TransitionTarget target, Drawable drawable) {
    }

    public static void applyTransitionResult(TransitionTarget target, Drawable drawable) {
    }
}
