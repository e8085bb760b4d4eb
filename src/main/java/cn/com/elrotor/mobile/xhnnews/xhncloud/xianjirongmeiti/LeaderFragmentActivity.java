/*
 * Shows a leader or government-department screen chosen by two intent extras: a title, which
 * defaults to 领导人, and a type. Type "1" hosts a single LeaderFragment. Any other type loads the
 * department list through XiangZhengMode and builds one LeaderFragment tab per department, keyed
 * by its gov_id, with tips for the loading, empty and error states and a refresh action that
 * reloads. Selecting a tab logs an analytics event for that department, and activity results are
 * passed on to the share API.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderFragment;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.XiangZhengMode;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter.LeaderPagerAdapter;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudGovBean;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LeaderFragmentActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private XiangZhengMode model;
    private ImageView backButton;
    private ImageButton rightButton;
    private VocTextView titleView;
    private MySmartTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerItems pagerItems;
    private LeaderPagerAdapter pagerAdapter;

    private ViewFlipper contentFlipper;
    private LinearLayout contentLayout;
    private TipsHelper tipsHelper;
    private String title;
    private String type;
    private UMShareAPI shareApi;

    /**
     * Replaced wholesale by each successful response and may become null; tab positions index into
     * it.
     */
    private List<XhnCloudGovBean.govBean> govList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_fragment_activity);

        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true,  false,findViewById(R.id.main_layout));
        // The views are set up before the share API is fetched, and the share API is fetched
        // before any activity result can arrive.
        init();
        shareApi = UMShareAPI.get(this);
    }

    /**
     * Order matters here: the extras must be read before the title is checked, and showTitle must
     * run before backButton gets its click listener, because showTitle is what looks the button
     * up.
     */
    private void init() {
        model = new XiangZhengMode();
        readIntentExtras();
        // Both branches show the given title the same way; only a missing or empty title changes
        // the outcome.
        if(title != null && !TextUtils.isEmpty(title)) {
            if(title.equals("政务")) {
                showTitle(title);
            } else {
                showTitle(title);
            }
        } else {
            title = "领导人";
            showTitle("领导人");
        }
        backButton.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        contentFlipper = (ViewFlipper) findViewById(R.id.vf_content);
        // The type extra must be present. "1" shows flipper child 1 with one list fragment, and
        // every other value shows child 0 with the tabbed pager.
        if(type.equals("1")) {
            contentFlipper.setDisplayedChild(1);
            // After recreation the fragment manager may already hold the restored fragment, so a
            // second copy is added only when none is found.
            if (getSupportFragmentManager().findFragmentById(R.id.fl_one_list) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_one_list, new LeaderFragment()).commit();
            }
        } else {
            contentFlipper.setDisplayedChild(0);
            tabLayout = (MySmartTabLayout) findViewById(R.id.indicaor_tabLayout);
            viewPager = (ViewPager) findViewById(R.id.indicaor_viewpager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    //do nothing
                }

                @Override
                public void onPageSelected(int position) {
                    // A position maps straight to a govList entry because the tabs and govList are
                    // built from the same response list, in the same order.
                    if(govList != null && !govList.isEmpty()) {
                        MonitorService iMonitorService = SPIInstance.getMonitorService();
                        MonitorParams params = MonitorParams.create();
                        params.put("leader_dept_id", govList.get(position).getGov_id());
                        params.put("leader_dept_name", govList.get(position).getGov_name());
                        iMonitorService.onEvent("leader_dept", params);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    //do nothing
                }
            });
            tabLayout.setCustomTabView(R.layout.xiangzheng_tab_layout, R.id.custom_tab_title);

            // The item list and adapter start empty and are filled in place by loadLeaders; the
            // tips helper draws its states over contentLayout.
            pagerItems = new FragmentPagerItems(mContext);
            pagerAdapter = new LeaderPagerAdapter(mContext, getSupportFragmentManager(), pagerItems);
            tipsHelper = new DefaultTipsHelper(this, contentLayout, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    loadLeaders();
                }
            });

            loadLeaders();
        }
    }

    /**
     * On success the tabs are rebuilt from scratch. For example, three departments give three
     * equal-width tabs titled with their gov_name, each opening a LeaderFragment whose bundle
     * carries that gov_id. A null or empty list leaves no tabs and shows the empty tip.
     */
    private void loadLeaders() {
        model.getXhnCloudGovList(new MvvmNetworkObserver<XhnCloudGovBean>() {
            @Override
            public void onSuccess(XhnCloudGovBean response, boolean isCache) {
                govList = response.data;
                tipsHelper.hideLoading();
                // The old items are cleared first so that a reload, such as a retry from the tips
                // helper, does not append duplicate tabs.
                pagerItems.clear();
                // The null test in the loop condition lets a null data list produce zero tabs
                // without throwing.
                for (int i = 0; response.data != null && i < response.data.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("gov_id", response.data.get(i).getGov_id());
                    pagerItems.add(FragmentPagerItem.of(response.data.get(i).getGov_name(), 1f, LeaderFragment.class, bundle));
                }
                pagerAdapter.notifyDataSetChanged();
                // The adapter is set again and the tab layout is re-bound so the tab strip is
                // redrawn from the new items.
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);
                if (response.data == null || response.data.isEmpty()) {
                    tipsHelper.showEmpty(R.mipmap.tips_no_found);
                } else {
                    tipsHelper.hideEmpty();
                }
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                tipsHelper.showError(true, e.getMessage());
            }
        });
    }

    /**
     * Either extra is null when the launching intent did not set it.
     */
    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }

    /**
     * Besides setting the text, this looks up the back and right header buttons, which init
     * depends on.
     */
    public void showTitle(String title) {
            backButton = (ImageView) findViewById(R.id.common_left);
            rightButton = (ImageButton) findViewById(R.id.common_right);
        titleView = (VocTextView) findViewById(R.id.common_center);
        titleView.setText(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the UMeng share API, which uses them to complete share
        // flows started from this screen.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicked views are ignored.
        if (v.getId() == R.id.common_left) {
            onBackPressed();
        }
    }
}
