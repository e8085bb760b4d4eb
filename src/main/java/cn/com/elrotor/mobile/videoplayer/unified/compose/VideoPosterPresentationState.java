/*
 * Immutable value with three flags for a video poster overlay: whether the poster image, a loading
 * indicator and a play button are shown. Equality and hashing compare all three flags, so
 * instances with the same flags are interchangeable, and changes are made by copying with some
 * flags replaced.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose;

import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Stable
public final class VideoPosterPresentationState {
    public static final int stabilityVersion = 0;
    public final boolean posterVisible;
    public final boolean loadingVisible;
    public final boolean showPlayButton;

    public VideoPosterPresentationState(boolean posterVisible2, boolean loadingVisible2, boolean showPlayButton2) {
        this.posterVisible = posterVisible2;
        this.loadingVisible = loadingVisible2;
        this.showPlayButton = showPlayButton2;
    }

    /**
     * Copy with defaults: each set bit of i takes that flag from the existing instance instead of
     * the argument, bit 1 for posterVisible, 2 for loadingVisible, 4 for showPlayButton. E.g. i =
     * 5 keeps posterVisible and showPlayButton from the source and uses the passed loadingVisible.
     */
    public static VideoPosterPresentationState copy$default(VideoPosterPresentationState videoPosterPresentationState, boolean posterVisible2, boolean loadingVisible2, boolean showPlayButton2, int i, Object obj) {
        boolean posterVisible3 = posterVisible2;
        if ((i & 1) != 0) {
            posterVisible3 = videoPosterPresentationState.posterVisible;
        }
        boolean loadingVisible3 = loadingVisible2;
        if ((i & 2) != 0) {
            loadingVisible3 = videoPosterPresentationState.loadingVisible;
        }
        boolean showPlayButton3 = showPlayButton2;
        if ((i & 4) != 0) {
            showPlayButton3 = videoPosterPresentationState.showPlayButton;
        }
        return videoPosterPresentationState.copy(posterVisible3, loadingVisible3, showPlayButton3);
    }

    /**
     * component1 to component3 return the flags in constructor order, for destructuring.
     */
    public final boolean component1() {
        return this.posterVisible;
    }

    public final boolean component2() {
        return this.loadingVisible;
    }

    public final boolean component3() {
        return this.showPlayButton;
    }

    @NotNull
    public final VideoPosterPresentationState copy(boolean posterVisible2, boolean loadingVisible2, boolean showPlayButton2) {
        return new VideoPosterPresentationState(posterVisible2, loadingVisible2, showPlayButton2);
    }

    /**
     * The isXShown getters return the same values as the public fields.
     */
    public final boolean isLoadingShown() {
        return this.loadingVisible;
    }

    public final boolean isPosterShown() {
        return this.posterVisible;
    }

    public final boolean isPlayButtonShown() {
        return this.showPlayButton;
    }

    @Override
    @NotNull
    public String toString() {
        return "VideoPosterPresentationState(posterVisible=" + this.posterVisible + ", loadingVisible=" + this.loadingVisible + ", showPlayButton=" + this.showPlayButton + ')';
    }

    @Override
    public int hashCode() {
        // Combines flags in field order with a 31 multiplier, consistent with equals; all true
        // gives ((1231*31+1231)*31)+1231 = 1222383.
        return (((Boolean.hashCode(this.posterVisible) * 31) + Boolean.hashCode(this.loadingVisible)) * 31) + Boolean.hashCode(this.showPlayButton);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuit first; otherwise null or another type gives false, and the flags
        // are compared in turn, returning false at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoPosterPresentationState)) {
            return false;
        }
        VideoPosterPresentationState videoPosterPresentationState = (VideoPosterPresentationState) other;
        if (this.posterVisible != videoPosterPresentationState.posterVisible) {
            return false;
        }
        if (this.loadingVisible != videoPosterPresentationState.loadingVisible) {
            return false;
        }
        if (this.showPlayButton != videoPosterPresentationState.showPlayButton) {
            return false;
        }
        return true;
    }
}
