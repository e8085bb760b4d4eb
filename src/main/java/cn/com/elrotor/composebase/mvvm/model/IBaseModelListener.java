package cn.com.elrotor.composebase.mvvm.model;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * Receives the results of an MvvmBaseModel. A failure carries the server's (or the error's)
 * message in a VocBaseResponse. Models pass one PagingResult with every result.
 */
public interface IBaseModelListener<T> {
    void onLoadFinish(MvvmBaseModel<?, ?> model, T data, PagingResult... pageResult);

    void onLoadFail(MvvmBaseModel<?, ?> model, VocBaseResponse response, PagingResult... pageResult);
}
