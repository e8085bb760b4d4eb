/*
 * Composable view model for the smart card page that holds SmartCardSubViewModel items and builds
 * a SmartCardPageModel, with itself as that model's listener.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 1)
public final class SmartCardPageViewModel extends cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel<cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardSubViewModel> {
    public static final int STABILITY_VERSION = 0;

    public SmartCardPageViewModel() {
        super(null);
    }

    /**
     * The class is final and createModel always builds a SmartCardPageModel, so this cast holds;
     * each call yields a new model.
     */
    @org.jetbrains.annotations.NotNull
    public cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardPageModel createPageModel() {
        return (cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardPageModel) createModel();
    }

    @Override
    public cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel createModel() {
        return new cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardPageModel((cn.com.elrotor.composebase.mvvm.model.IBaseModelListener) this);
    }
}
