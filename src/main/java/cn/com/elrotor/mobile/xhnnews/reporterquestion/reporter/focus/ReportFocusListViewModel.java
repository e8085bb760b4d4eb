/*
 * News list view model for the reporter focus list, which builds its data model as a
 * ReporterFocusListModel that reports back to this view model.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class ReportFocusListViewModel extends cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel {
    public static final int STABILITY_VERSION = 0;

    public ReportFocusListViewModel() {
        super(null);
    }

    /**
     * Each call builds a new model with this view model as its listener, so the results that model
     * reports arrive here.
     */
    @Override
    public cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel createModel() {
        return new cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.ReporterFocusListModel((cn.com.elrotor.composebase.mvvm.model.IBaseModelListener) this);
    }

    @Override
    public void loadData() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Builds the same kind of model as createModel but returns it as ReporterFocusListModel, so
     * callers need no cast.
     */
    @org.jetbrains.annotations.NotNull
    public cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.ReporterFocusListModel newListModel() {
        return new cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.ReporterFocusListModel((cn.com.elrotor.composebase.mvvm.model.IBaseModelListener) this);
    }
}
