/*
 * View model that builds an XhnVideoListModel for a given list listener and lets callers filter
 * that model by keyword once it exists.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel;

import java.util.List;

public class VideoPlayerViewModel extends MvvmBaseViewModel<BaseViewModel> {
    /**
     * Null until createModel runs; it then holds the last model created.
     */
    public XhnVideoListModel listModel = null;
    public IBaseModelListener<List<BaseViewModel>> listener;

    public VideoPlayerViewModel(IBaseModelListener<List<BaseViewModel>> listener) {
        this.listener = listener;
    }

    @Override
    public XhnVideoListModel createModel() {
        // Passes false and true for the two flags; each call replaces the stored model with a new
        // one.
        listModel =  new XhnVideoListModel(listener, false, true);
        return listModel;
    }

    public void filterByKeyword(String keyword) {
        // Before createModel has run this is a no-op, so early keyword filters are dropped, not
        // queued.
        if (listModel != null)
            listModel.filterByKeyword(keyword);
    }
}
