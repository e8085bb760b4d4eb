/*
 * Pairs a comment-click callback with a single CommentItemState captured at construction. Each
 * invocation hands that same state to the callback, ignores whatever the callback returns, and
 * yields Unit, so it fits a no-argument slot.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import cn.com.elrotor.mobile.xhnnews.detail.compose.CommentItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentItemClickAction implements Function0 {
    public final Function1 $onCommentClick;
    public final CommentItemState $this_ReplySection;

    public CommentItemClickAction(Function1 onCommentClick, CommentItemState commentItemState) {
        this.$onCommentClick = onCommentClick;
        this.$this_ReplySection = commentItemState;
    }

    @Override
    public final Object invoke() {
        this.$onCommentClick.invoke(this.$this_ReplySection);
        return Unit.INSTANCE;
    }
}
