/*
 * An event that carries one nullable column id. It is read and written through getColumnId and
 * setColumnId.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class JumpColumnEvent {
    public static final int STABLE = 8;
    @Nullable
    public String columnId;

    public JumpColumnEvent() {
        super();
    }

    @Nullable
    public final String getColumnId() {
        return columnId;
    }

    public final void setColumnId(@Nullable String columnId) {
        this.columnId = columnId;
    }

    /**
     * Ignores its argument and leaves columnId null.
     */
    public JumpColumnEvent(int i) {
    }
}
