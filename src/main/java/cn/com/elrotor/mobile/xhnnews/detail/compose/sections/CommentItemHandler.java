/*
 * Casts its argument to CommentItemState and returns whatever CommentSectionKt.handleCommentItem
 * gives for it, letting that method be passed as a Function1.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import cn.com.elrotor.mobile.xhnnews.detail.compose.CommentItemState;

import kotlin.jvm.functions.Function1;

public final class CommentItemHandler implements Function1 {
    public CommentItemHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CommentSectionKt.handleCommentItem((CommentItemState) obj);
    }

    public CommentItemHandler(int marker) {
    }
}
