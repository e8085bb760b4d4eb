/*
 * Turns paged loads from a MvvmBaseModel into one growing list plus a status for the page. The
 * subclass's createModel runs on the first tryToRefresh, refresh or loadNextPage call. Results
 * arrive through the IBaseModelListener callbacks onLoadFinish and onLoadFail, which use the
 * PagingResult to decide whether to replace or append to dataList and which ViewStatus to post.
 * onCleared cancels the model if one was made.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 列表页面（MvvmActivity / MvvmFragment）的 ViewModel：由 createModel 建立的 MvvmBaseModel 加载数据，
 * 分页结果累积在 dataList 中，加载状态经 viewStatus 通知页面。
 *
 * @param <D> 列表条目的类型
 */
public abstract class MvvmBaseViewModel<D> extends ViewModel implements IBaseModelListener<List<D>> {

    /** 由 createModel 建立，第一次加载时创建 */
    public MvvmBaseModel model;

    /** 页面传来的参数（Intent extras / arguments） */
    public Bundle savedStateHandle;

    /** 已加载的全部条目（各页依次累积，刷新时重置） */
    public final ArrayList<D> dataList = new ArrayList<>();

    /** 加载状态 */
    public final MutableLiveData<ViewStatus> viewStatus = new MutableLiveData<>();

    /** 最近一次失败的提示文字 */
    public String errorMessage;

    public MvvmBaseViewModel() {
        this(null);
    }

    /**
     * A null extras still leaves savedStateHandle as an empty Bundle, so subclasses can read it
     * without a null check.
     */
    public MvvmBaseViewModel(Bundle extras) {
        savedStateHandle = extras == null ? new Bundle() : extras;
    }

    /**
     * 数据源；其结果回到本 ViewModel（IBaseModelListener）
     */
    public abstract MvvmBaseModel createModel();

    /**
     * Creates the model at most once; the field stays null until the first load, so loads go
     * through here.
     */
    private MvvmBaseModel ensureModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    /**
     * 第一次加载：先给出缓存的数据（若有），再从网络加载第一页
     */
    public void tryToRefresh() {
        // postValue may be called from any thread and is delivered on the main thread;
        // loadNextPage posts no LOADING, so paging leaves the status alone until its result
        // arrives.
        viewStatus.postValue(ViewStatus.LOADING);
        ensureModel().getCachedDataAndLoad();
    }

    /** 从第一页重新加载 */
    public void refresh() {
        viewStatus.postValue(ViewStatus.LOADING);
        ensureModel().refresh();
    }

    /** 加载下一页 */
    public void loadNextPage() {
        ensureModel().loadNextPage();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<D> data, PagingResult... pageResult) {
        // A missing PagingResult counts as a first page. Example: a refresh returning 10 items
        // replaces the old 30, leaving 10; a later page with isFirstPage false appends, giving 20.
        boolean firstPage = pageResult.length == 0 || pageResult[0].isFirstPage;
        if (firstPage) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        // EMPTY is checked before the paging flags. pageResult[0] is safe to read in the next
        // branch because a non-first page implies the array has an element.
        if (dataList.isEmpty()) {
            viewStatus.postValue(ViewStatus.EMPTY);
        } else if (!firstPage && pageResult[0].isEmpty) {
            viewStatus.postValue(ViewStatus.NO_MORE_DATA);
        } else {
            viewStatus.postValue(ViewStatus.SHOW_CONTENT);
        }
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> model, VocBaseResponse response, PagingResult... pageResult) {
        // dataList is left unchanged on failure, so items already loaded stay on screen.
        errorMessage = response == null ? null : response.message;
        boolean firstPage = pageResult.length == 0 || pageResult[0].isFirstPage;
        viewStatus.postValue(firstPage ? ViewStatus.REFRESH_ERROR : ViewStatus.LOAD_MORE_FAILED);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The model is null if no load was ever started.
        if (model != null) {
            model.cancel();
        }
    }
}
