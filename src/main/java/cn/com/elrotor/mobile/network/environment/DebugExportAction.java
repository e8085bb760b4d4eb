package cn.com.elrotor.mobile.network.environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugExportAction implements Function0 {
    public final EnvironmentActivity activity;

    public DebugExportAction(EnvironmentActivity environmentActivity) {
        this.activity = environmentActivity;
    }

    @Override
    public final Object invoke() {
        // Captures the activity so openSchemeDebug can be run later as a no-argument action.
        EnvironmentDebugTool.openSchemeDebug(this.activity);
        return Unit.INSTANCE;
    }
}
