/*
 * Hosts the personal fragment in a slide-back activity. onCreate sets up the status bar and
 * layout, binds the RxBus, builds the fragment from the launching intent's account extras, and
 * then reports an event through the service instance. A BackEvent on the bus closes the screen as
 * a back press would. The bus is unbound in onDestroy.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.loginutil.BackEvent;
import cn.com.elrotor.mobile.xhnnews.R;

@SuppressLint("HandlerLeak")
public class XinHuNanHaoPersonalActivity extends BaseSlideBackActivity {

    /**
     * This only receives events between bindRxBus in onCreate and unBindRxBus in onDestroy.
     */
    @Subscribe
    public void onBackEvent(BackEvent event) {
        onBackPressed();
    }
    public void init() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm
                .beginTransaction();
        Bundle bundle = new Bundle();
        Fragment fragment = new XinHuNanHaoPersonalFragment();
        // getStringExtra returns null for an absent extra, so a missing value is stored in the
        // bundle as null.
        bundle.putSerializable("accountId", getIntent().getStringExtra("accountId"));
        bundle.putSerializable("accountName", getIntent().getStringExtra("accountName"));
        bundle.putSerializable("avatar", getIntent().getStringExtra("avatar"));
        fragment.setArguments(bundle);
        // content_view exists only after setContentView, so init must run after it.
        transaction.replace(R.id.content_view, fragment);
        transaction.commit();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersedStatusbarUtils.initAfterSetContentView(this,true);
        setContentView(R.layout.fragment_activity);
        // Binding before init means a BackEvent can be handled as soon as the fragment is added.
        bindRxBus();
        init();
        SPIInstance.getService().onEvent("self-media_index");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindRxBus();
    }
}
