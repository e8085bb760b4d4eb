/*
 * View model for the Tougao list, built from the launching intent's extras. It passes itself and
 * the messageTypeId string from savedStateHandle to a new TougaoListModel, and reports whether to
 * auto-refresh after resume from the current login state.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

public class TogaoListViewModel extends MvvmBaseViewModel<BaseViewModel> {

    public TogaoListViewModel(Bundle extras) {
        super(extras);
    }

    @Override
    public TougaoListModel createModel() {
        // Each model is tied to one message type, read from the saved state under the key
        // messageTypeId.
        return new TougaoListModel(this, savedStateHandle.getString("messageTypeId"));
    }

    /**
     * Login state is read again on every call, so the answer follows logins and logouts.
     */
    public boolean isAutoRefreshAfterResume() {
        return SharedPreferencesTools.isLoggedIn();
    }

    public TogaoListViewModel(Bundle extras, int ignored) {
        super(extras);
    }
}
