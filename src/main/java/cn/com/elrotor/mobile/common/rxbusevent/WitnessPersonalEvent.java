/*
 * An event that carries a user's id, name and avatar, all nullable, plus a selected flag. All four
 * are set together in the constructor and can be changed later through setters.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WitnessPersonalEvent {
    public static final int STABLE = 8;
    @Nullable
    public String userId;
    @Nullable
    public String userName;
    @Nullable
    public String userAvatar;
    public boolean selected;

    /**
     * The parameter order is id, avatar, then name, which differs from the order the fields are
     * declared. Because avatar and name are both Strings, swapping them at a call site compiles
     * without error.
     */
    public WitnessPersonalEvent(@Nullable String userId,
                                @Nullable String userAvatar,
                                @Nullable String userName,
                                boolean isSelected) {
        super();
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userName = userName;
        // The isSelected argument is stored in selected; isSelected() reads it back.
        this.selected = isSelected;
    }

    /**
     * This may return null, because the constructor accepts null and stores it as given.
     */
    @Nullable
    public final String getUserId() {
        return userId;
    }

    @Nullable
    public final String getUserName() {
        return userName;
    }

    @Nullable
    public final String getUserAvatar() {
        return userAvatar;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Any field can be replaced after the event is posted, so receivers that keep the event see
     * later changes.
     */
    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
