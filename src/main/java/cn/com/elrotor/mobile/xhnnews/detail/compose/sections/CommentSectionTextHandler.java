/*
 * Casts its argument to String, passes it to CommentSectionKt.handleCommentText, and returns that
 * method's result unchanged.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function1;

public final class CommentSectionTextHandler implements Function1 {
    public CommentSectionTextHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CommentSectionKt.handleCommentText((String) obj);
    }

    public CommentSectionTextHandler(int marker) {
    }
}
