/*
 * Adapts a one-argument Kotlin function that maps each common list model to its key, casting to
 * BaseComposableModel before calling itemKey.
 */
package cn.com.elrotor.composebase.newslist.commonlist;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

import kotlin.jvm.functions.Function1;

public final class CommonListKeySelector implements Function1 {
    public CommonListKeySelector() {}

    @Override
    public final Object invoke(Object model) {
        return CommonListComposableKt.itemKey((BaseComposableModel) model);
    }
}
