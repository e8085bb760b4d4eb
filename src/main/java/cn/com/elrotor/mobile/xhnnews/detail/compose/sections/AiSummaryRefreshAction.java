/*
 * A no-argument action that calls restart on the AiSummaryManager given at construction, then
 * returns Unit; that manager is kept for the whole life of the instance.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import cn.com.elrotor.mobile.xhnnews.detail.compose.state.AiSummaryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiSummaryRefreshAction implements Function0 {
    public final AiSummaryManager $aiSummaryManager;

    public AiSummaryRefreshAction(AiSummaryManager aiSummaryManager) {
        this.$aiSummaryManager = aiSummaryManager;
    }

    @Override
    public final Object invoke() {
        this.$aiSummaryManager.restart();
        return Unit.INSTANCE;
    }
}
