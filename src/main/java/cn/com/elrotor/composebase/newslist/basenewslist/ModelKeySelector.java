/*
 * Adapts a one-argument Kotlin function that maps each list model to its item key, casting to
 * BaseComposableModel before calling itemKey.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

import kotlin.jvm.functions.Function1;

public final class ModelKeySelector implements Function1 {
    public ModelKeySelector() {}

    @Override
    public final Object invoke(Object model) {
        return NewsListComposableKt.itemKey((BaseComposableModel) model);
    }
}
