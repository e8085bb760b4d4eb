package cn.com.elrotor.mobile.network.environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChoiceOptionInvoker implements Function0 {
    public final Function1 onChoice;
    public final EnvironmentActivity.ChoiceOption option;

    public ChoiceOptionInvoker(Function1 function1, EnvironmentActivity.ChoiceOption choiceOption) {
        this.onChoice = function1;
        this.option = choiceOption;
    }

    @Override
    public final Object invoke() {
        // Passes the same captured option each time invoke runs. The callback's result is
        // discarded and Unit is returned.
        this.onChoice.invoke(this.option);
        return Unit.INSTANCE;
    }
}
