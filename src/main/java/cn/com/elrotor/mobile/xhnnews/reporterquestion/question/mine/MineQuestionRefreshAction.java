/*
 * Wraps a question list view model in a Kotlin no-argument callback that asks it to refresh each
 * time the callback runs.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.question.mine;

public final class MineQuestionRefreshAction implements kotlin.jvm.functions.Function0 {
    public final QuestionListViewModel viewModel;
    public MineQuestionRefreshAction(QuestionListViewModel viewModel) { this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        this.viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
