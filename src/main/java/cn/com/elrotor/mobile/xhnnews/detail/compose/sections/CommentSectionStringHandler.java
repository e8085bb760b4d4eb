/*
 * Casts its argument to String and returns the result of CommentSectionKt.handleCommentString for
 * it, exposing that method as a Function1.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function1;

public final class CommentSectionStringHandler implements Function1 {
    public CommentSectionStringHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CommentSectionKt.handleCommentString((String) obj);
    }

    public CommentSectionStringHandler(int marker) {
    }
}
