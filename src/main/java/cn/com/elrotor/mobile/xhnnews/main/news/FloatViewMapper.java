/*
 * Wraps NewsSmallFloatViewComposableKt.defaultHuodongClick as a Kotlin Function1. invoke casts its
 * argument to Huodong.HuodongBean and returns that call's result unchanged.
 */
package cn.com.elrotor.mobile.xhnnews.main.news;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;

import kotlin.jvm.functions.Function1;

public final class FloatViewMapper implements Function1 {
    public FloatViewMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a Huodong.HuodongBean fails here with ClassCastException.
        return NewsSmallFloatViewComposableKt.defaultHuodongClick((Huodong.HuodongBean) obj);
    }

    public FloatViewMapper(int ignored) {
    }
}
