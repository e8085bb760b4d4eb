/*
 * Binds a one-argument handler to one Huodong.HuodongBean so that it fits where a no-argument
 * Function0 is expected. Each invoke calls the handler with the stored bean, discards its result
 * and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HuodongPopClickAction implements Function0 {
    public final Function1 onClick;
    public final Huodong.HuodongBean huodong;

    public HuodongPopClickAction(Function1 function1, Huodong.HuodongBean huodongBean) {
        this.onClick = function1;
        this.huodong = huodongBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(this.huodong);
        return Unit.INSTANCE;
    }
}
