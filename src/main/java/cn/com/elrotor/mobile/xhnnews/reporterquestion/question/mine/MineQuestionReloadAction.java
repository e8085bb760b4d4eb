/*
 * Kotlin no-argument callback that calls refresh on the held question list view model, doing the
 * same thing as MineQuestionRefreshAction.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.question.mine;

public final class MineQuestionReloadAction implements kotlin.jvm.functions.Function0 {
    public final QuestionListViewModel viewModel;
    public MineQuestionReloadAction(QuestionListViewModel viewModel) { this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        this.viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
