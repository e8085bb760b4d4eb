/*
 * List view model for the chat history page. createModel hands off to createHistoryPageModel,
 * which builds an AiChatHistoryPageModel with this object as its listener for
 * List<AiChatHistoryViewModel> results, while onModelReset does nothing.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.history;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AiChatHistoryPageViewModel extends BaseNewsListViewModel {

    public static final int stabilityParams = 0;

    public AiChatHistoryPageViewModel() {
        super(null);
    }

    @Override
    public MvvmBaseModel createModel() {
        return createHistoryPageModel();
    }

    @Override
    public void onModelReset() {

    }

    public @NotNull AiChatHistoryPageModel createHistoryPageModel() {
        // The raw-type cast lets this instance act as a listener typed for AiChatHistoryViewModel
        // items, with no check on the element type at runtime.
        return new AiChatHistoryPageModel((IBaseModelListener<List<AiChatHistoryViewModel>>) (IBaseModelListener) this);
    }
}
