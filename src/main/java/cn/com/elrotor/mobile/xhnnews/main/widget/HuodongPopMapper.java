/*
 * Adapts HuodongPopWindow.defaultHuodongClick to a Function1. invoke casts its argument to
 * Huodong.HuodongBean, makes the call and returns Unit, unlike FloatViewMapper, which returns the
 * call's result.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;

import kotlin.jvm.functions.Function1;

public final class HuodongPopMapper implements Function1 {
    public HuodongPopMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HuodongPopWindow.defaultHuodongClick((Huodong.HuodongBean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public HuodongPopMapper(int ignored) {
    }
}
