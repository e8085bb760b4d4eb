/*
 * Binds a comment-click callback to one CommentItemState so that it fits where a no-argument
 * action is expected. Invoking it calls the callback with that state and returns Unit, discarding
 * the callback's own result.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import cn.com.elrotor.mobile.xhnnews.detail.compose.CommentItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentItemActionRunner implements Function0 {
    public final Function1 $onCommentClick;
    public final CommentItemState $this_CommentSection;

    public CommentItemActionRunner(Function1 onCommentClick, CommentItemState commentItemState) {
        this.$onCommentClick = onCommentClick;
        this.$this_CommentSection = commentItemState;
    }

    @Override
    public final Object invoke() {
        this.$onCommentClick.invoke(this.$this_CommentSection);
        return Unit.INSTANCE;
    }
}
