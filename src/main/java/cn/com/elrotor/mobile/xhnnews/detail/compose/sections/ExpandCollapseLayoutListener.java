package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

/**
 * Layout callback for collapsed comment text. Each TextLayoutResult is handed to
 * onCollapsedTextLayout along with the line limit.
 */
public final class ExpandCollapseLayoutListener implements Function1 {
    public final int $collapsedLines;
    public final String $ellipsisText;
    public final String $expandLabel;
    public final MutableIntState $expandedIndex;
    public final MutableIntState $lastDisplayIndex;

    public ExpandCollapseLayoutListener(int collapsedLines, String ellipsisText, String expandLabel, MutableIntState expandedIndex, MutableIntState lastDisplayIndex) {
        this.$collapsedLines = collapsedLines;
        this.$ellipsisText = ellipsisText;
        this.$expandLabel = expandLabel;
        this.$expandedIndex = expandedIndex;
        this.$lastDisplayIndex = lastDisplayIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // The ellipsis and label sent are the values supplied by the caller. Both MutableIntState objects
        // are shared with the caller, so any updates are seen there.
        return CommentSectionKt.onCollapsedTextLayout(
                $collapsedLines,
                $ellipsisText,
                $expandLabel,
                $expandedIndex,
                $lastDisplayIndex,
                (TextLayoutResult) obj);
    }
}
