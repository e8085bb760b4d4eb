/*
 * An Activity that shows a loading popup for as long as it lives and finishes itself when told to
 * over RxBus. onCreate reads the hashCode extra into targetHashCode, shows the popup and registers
 * for events. A CloseLoadingActivityEvent with a matching activityHashCode finishes it. onDestroy
 * then dismisses the popup and unregisters.
 */
package cn.com.elrotor.mobile.common.views.loading;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.widget.CommonDialog;
import cn.com.elrotor.mobile.common.rxbusevent.CloseLoadingActivityEvent;

import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * 全局 Loading，其显示、隐藏都在该Activity里实现。
 */
public class LoadingActivity extends Activity {

    public LoadingPopupView loadingView;
    /**
     * Comes from the hashCode intent extra and is 0 when the extra is absent; only close events
     * with this value end the activity.
     */
    public int targetHashCode;


    @Subscribe
    public void onCloseLoadingEvent(CloseLoadingActivityEvent event) {
        if (event.activityHashCode == targetHashCode) {
            finish();
        }
    }

    public final void dismissLoadingView() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * Creates the popup on first use and reuses it on later calls.
     */
    public final void showLoadingView() {
        if (loadingView == null) {
            loadingView = CommonDialog.Companion.createLoadingView(this);
        }
        loadingView.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetHashCode =  getIntent().getIntExtra("hashCode", 0);
        showLoadingView();
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingView();
        // Unregistering here stops a destroyed activity from receiving later close events.
        RxBus.getDefault().unregister(this);
    }
}
