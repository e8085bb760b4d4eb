package cn.com.elrotor.mobile.network.environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugResetAction implements Function0 {
    public final EnvironmentActivity activity;

    public DebugResetAction(EnvironmentActivity environmentActivity) {
        this.activity = environmentActivity;
    }

    @Override
    public final Object invoke() {
        // Captures the activity so openVocJsDebug can be run later as a no-argument action.
        EnvironmentDebugTool.openVocJsDebug(this.activity);
        return Unit.INSTANCE;
    }
}
