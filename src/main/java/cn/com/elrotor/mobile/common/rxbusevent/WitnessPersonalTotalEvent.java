/*
 * An event that carries a display name, an avatar and a selected flag, without a user id. The
 * constructor sets all three, and the setters can change them later.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WitnessPersonalTotalEvent {
    public static final int STABLE = 8;
    @Nullable
    public String avatar;
    @Nullable
    public String name;
    public boolean selected;

    /**
     * The argument order is name, selected, then avatar, so the two String arguments are separated
     * by the boolean.
     */
    public WitnessPersonalTotalEvent(@Nullable String name, boolean selected, @Nullable String avatar) {
        super();
        this.name = name;
        this.selected = selected;
        this.avatar=avatar;
    }

    /**
     * This may be null, because the constructor and setAvatar store null as given.
     */
    @Nullable
    public final String getAvatar() {
        return avatar;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
