/*
 * An event that carries one media id, which must be given when the event is built because the only
 * constructor takes it.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class JumpMediaEvent {
    public static final int STABLE = 8;
    /**
     * This is a mutable public int, so the value can change after the event is posted.
     */
    public int mediaId;

    public JumpMediaEvent(int mediaId) {
        super();
        this.mediaId = mediaId;
    }

    public final int getMediaId() {
        return mediaId;
    }

    public final void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }
}
