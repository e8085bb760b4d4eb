/*
 * Data for a broadcast panel: an optional heading plus an ordered list of Broadcast entries. Each
 * entry carries text fields and a styled-text form built for display.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.broadcastview;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.AnnotatedString;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class BroadcastViewModel extends BaseViewModel {
    public static final int version = 8;
    @JvmField
    @Nullable
    public String title;
    @JvmField
    @NotNull
    public ArrayList<Broadcast> broadcasts = new ArrayList<>();

    @StabilityInferred(
            parameters = 0
    )
    public static final class Broadcast extends BaseViewModel {
        public static final int version = 8;
        /**
         * Unlike the other entry fields, this one has no JvmField annotation and is also reachable
         * through getTitle and setTitle.
         */
        @Nullable
        public String title;

        @JvmField
        @Nullable
        public String summary;
        @JvmField
        @Nullable
        public String source;
        @JvmField
        @Nullable
        public String date;
        @JvmField
        @Nullable
        public String link;
        /**
         * Defaults to empty text with no span or paragraph styles, so it can be rendered before
         * any content is assigned.
         */
        @JvmField
        @NotNull
        public AnnotatedString annotatedText = new AnnotatedString("", java.util.Collections.emptyList(), java.util.Collections.emptyList());

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

    }
}
