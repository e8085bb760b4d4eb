/*
 * A screen that shows one tab and one pager page for each RealmEntity its view model delivers.
 * When a list arrives, onNetworkResponded first rebuilds the tab strip. It then builds a new pager
 * adapter from the same list and links pager and tabs with ViewPager1Delegate, so tab i matches
 * page i. The back button closes the screen, and the complaint button opens
 * XiangWenComplaintTypeActivity.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityConsumerProtectionBinding;

import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import java.util.List;

public class ConsumerProtectionActivity extends MvvmActivity<ActivityConsumerProtectionBinding,ConsumerProtectionViewModel, RealmEntity> {


    public ConsumerProtectionRecyclerViewAdapter adapter;

    @Override
    public ConsumerProtectionViewModel createViewModel() {
        return new ViewModelProvider(this).get(ConsumerProtectionViewModel.class);
    }

    @Override
    public String getFragmentTag() {
        return "XiangwenHomeFragment";
    }

    @Override
    public View getImmersedTopView() {
        return viewDataBinding.topView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consumer_protection;
    }


    @Override
    public void onNetworkResponded(List<RealmEntity> items, boolean isRefresh) {
        // A null or empty result keeps the current tabs and pages as they are.
        if (items == null || items.size() <= 0) {
            return;
        }

        addTabViews(items);

        // Every non-empty response replaces the adapter, so all pages are rebuilt from the new
        // list.
        adapter = new ConsumerProtectionRecyclerViewAdapter(getSupportFragmentManager(), items);
        viewDataBinding.viewPager.setAdapter(adapter);
        ViewPager1Delegate.install(viewDataBinding.viewPager, viewDataBinding.tabLayout, null);
    }

    /**
     * Clears the strip, then adds one inflated TextView per entity in list order, so tab positions
     * line up with pager positions.
     */
    public final void addTabViews(List<RealmEntity> items) {
        if (items.size() > 0) {
            viewDataBinding.tabLayout.removeAllViews();

            for (int i = 0; i < items.size(); i++) {
                RealmEntity children = items.get(i);
                TextView textView = (TextView) View.inflate(mContext, R.layout.item_xw_tablayout_view, null);
                textView.setText(children.getName());
                viewDataBinding.tabLayout.addView(textView);
                // Only the first tab gets a left margin of R.dimen.x13. The layout params are read
                // after addView because the view was inflated without a parent.
                if (i == 0) {
                    FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) textView.getLayoutParams();
                    rlp.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.x13), 0, 0, 0);
                    textView.setLayoutParams(rlp);
                }

            }
        }
    }


    @Override
    public void onViewCreated() {
        // Keeps up to five pages on each side of the current one alive instead of destroying them.
        viewDataBinding.viewPager.setOffscreenPageLimit(5);

        viewDataBinding.backButton.setOnClickListener(view -> ConsumerProtectionActivity.this.finish());
        viewDataBinding.complaintButton.setOnClickListener(view -> startActivity(new Intent(ConsumerProtectionActivity.this, XiangWenComplaintTypeActivity.class)));
    }


}
