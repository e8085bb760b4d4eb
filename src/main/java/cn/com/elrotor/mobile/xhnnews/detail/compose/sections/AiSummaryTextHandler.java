/*
 * Casts its single argument to String, passes it to handleAiSummaryText, and returns that method's
 * result unchanged, so it can serve as a Function1.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function1;

public final class AiSummaryTextHandler implements Function1 {
    public AiSummaryTextHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        return NewsInfoSectionKt$ExpandableAiSummarySection$2$3.handleAiSummaryText((String) obj);
    }

    public AiSummaryTextHandler(int marker) {
    }
}
