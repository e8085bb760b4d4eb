/*
 * Holds a model, bean, list and flag captured at creation and, whenever the RxJava stream emits,
 * hands them to the model's onPoiResult.
 */
package com.evnedor.wxhn.gaodemap.poilist.local;

import com.evnedor.wxhn.gaodemap.poilist.local.api.LocalPoiBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class LocalPoiResultConsumer implements Consumer {
    public final LocalPoiModel model;
    public final LocalPoiBean bean;
    public final ArrayList items;
    public final boolean successFlag;

    public LocalPoiResultConsumer(LocalPoiModel localPoiModel, LocalPoiBean localPoiBean, ArrayList arrayList, boolean bl) {
        this.model = localPoiModel;
        this.bean = localPoiBean;
        this.items = arrayList;
        this.successFlag = bl;
    }

    @Override
    public final void accept(Object object) {
        this.model.onPoiResult(this.bean, this.items, this.successFlag);
    }
}
