/*
 * Function object whose invoke returns SelectTypeActivity.createAdapter(); it holds no state, and
 * the int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity;

import kotlin.jvm.functions.Function0;

public final class SelectTypeFactory implements Function0
{
    public SelectTypeFactory()
    {
    }

    @Override
    public final Object invoke()
    {
        return SelectTypeActivity.createAdapter();
    }

    public SelectTypeFactory(int extra)
    {
    }
}
