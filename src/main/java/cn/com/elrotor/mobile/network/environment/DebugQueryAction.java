package cn.com.elrotor.mobile.network.environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugQueryAction implements Function0 {
    public final EnvironmentActivity activity;

    public DebugQueryAction(EnvironmentActivity environmentActivity) {
        this.activity = environmentActivity;
    }

    @Override
    public final Object invoke() {
        // Captures the activity so openTestLocation can be run later as a no-argument action.
        EnvironmentDebugTool.openTestLocation(this.activity);
        return Unit.INSTANCE;
    }
}
