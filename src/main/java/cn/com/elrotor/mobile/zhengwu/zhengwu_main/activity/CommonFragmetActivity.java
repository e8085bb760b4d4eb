/*
 * Screen that hosts either one fragment or two swipeable tabs under a shared top bar, chosen from
 * the launching intent. onCreate reads the extras, builds the top bar, then branches. A non-empty
 * "titles" list gives a pager with a complaint tab and a my-comments tab. Otherwise the title "服务"
 * loads a ServiceFragment and any other title loads a TouSuFragment. Social-share results arriving
 * in onActivityResult are passed on to the UMShareAPI instance created in onCreate.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.commonview.comment.my.MyCommetFragment;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.ServiceFragment;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.TouSuFragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 主要用于 tab页面 包括 政务 入口页面
 */
public class CommonFragmetActivity extends BaseSlideBackActivity implements
        View.OnClickListener {

    /**
     * Top-bar views stay null until initTopBar runs, which must come after setContentView.
     */
    public ImageView leftButton;// 左侧按钮
    public VocTextView centerTitle;// 中间文本标题
    public ImageButton rightButton;// 右侧按钮
    /**
     * Only set in single-fragment mode; stays null when tabs are shown.
     */
    public TouSuFragment touSuFragment;
    public ServiceFragment serviceFragment;
    /**
     * Assigned in onCreate after init; onActivityResult depends on it being non-null.
     */
    public UMShareAPI shareApi;

    /**
     * Defaults to "我的报料" when the intent gives none or an empty string; "服务" selects the service
     * page.
     */
    public String title;
    public boolean isWz = false;
    public ViewFlipper viewFlipper;
    /**
     * A non-null, non-empty list switches the screen to tab mode, and its entries become the tab
     * labels.
     */
    public ArrayList<String> titles;

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        titles = getIntent().getStringArrayListExtra("titles");
        isWz = getIntent().getBooleanExtra("isWZ", false);
    }

    /**
     * Must run after setContentView, because initTopBar looks views up by id and leftButton only
     * exists once it returns.
     */
    private void init() {
        readIntentExtras();
        if (title == null || TextUtils.isEmpty(title)) {
            title = "我的报料";
            initTopBar("我的报料");
        } else {
            // Both branches build the top bar the same way, so every non-empty title is shown
            // unchanged.
            if("政务".equals(title)){
                initTopBar(title);
            }else{
                initTopBar(title);
            }
        }
        // The left button goes back through onBackPressed, routed via onClick below.
        leftButton.setOnClickListener(this);
    }

    public void initTopBar(String title) {
        leftButton = ((ImageView) findViewById(R.id.common_left));
        rightButton = ((ImageButton) findViewById(R.id.common_right));
        centerTitle = ((VocTextView) findViewById(R.id.common_center));
        centerTitle.setText(title);
    }

    /**
     * Forwards every result to the share SDK so share or login flows started from this screen can
     * finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the left top-bar button is handled; clicks from any other view are ignored.
        int vId = v.getId();
        if (vId == R.id.common_left) {
            this.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since initTopBar and the fragment container are
        // found by id in it.
        setContentView(R.layout.common_fragment_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,
                findViewById(R.id.main_layout));
        init();
        shareApi = UMShareAPI.get(this);
        // This transaction is committed only in the single-fragment branch; tab mode builds its
        // pages through the pager adapter instead.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (titles != null && !titles.isEmpty()) {
            setupTabs();
        } else {
            // The service page gets its title and isShowTopBar=false, since this activity already
            // draws a top bar.
            if ("服务".equals(title)) {
                serviceFragment = new ServiceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putBoolean("isShowTopBar", false);
                serviceFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_view, serviceFragment);
            } else {
                touSuFragment = new TouSuFragment();
                boolean isNeedUid = getIntent().getBooleanExtra("isNeedUid", false);
                String org_id = getIntent().getStringExtra("org_id");
                String org_ids = getIntent().getStringExtra("org_ids");
                String type_ids = getIntent().getStringExtra("type_ids");
                String classids = getIntent().getStringExtra("classids");

                // Empty or missing filter extras are left out of the bundle, so the fragment sees
                // the key as absent rather than as an empty string.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNeedUid", isNeedUid);
                if (!TextUtils.isEmpty(org_id)) {
                    bundle.putString("org_id", org_id);
                }
                if (!TextUtils.isEmpty(org_ids)) {
                    bundle.putString("org_ids", org_ids);
                }
                if (!TextUtils.isEmpty(type_ids)) {
                    bundle.putString("type_ids", type_ids);
                }
                if (!TextUtils.isEmpty(classids)) {
                    bundle.putString("classids", classids);
                }
                touSuFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content_view, touSuFragment);
            }
            fragmentTransaction.commit();
            // Logged for both single-fragment pages, never in tab mode.
            SPIInstance.getStatisticsService().onEvent("personal_my_complaints");
        }
    }

    /**
     * Builds a two-page pager: page 0 is a TouSuFragment with the same filter extras as single
     * mode, page 1 is the comment service's fragment with the isWZ flag. titles must hold at least
     * two entries, because get(0) and get(1) name the tabs.
     */
    private void setupTabs() {
        boolean isNeedUid = getIntent().getBooleanExtra("isNeedUid", false);
        String org_id = getIntent().getStringExtra("org_id");
        String org_ids = getIntent().getStringExtra("org_ids");
        String type_ids = getIntent().getStringExtra("type_ids");
        String classids = getIntent().getStringExtra("classids");
        Bundle bundleTousu = new Bundle();
        bundleTousu.putBoolean("isNeedUid", isNeedUid);
        if (!TextUtils.isEmpty(org_id)) {
            bundleTousu.putString("org_id", org_id);
        }
        if (!TextUtils.isEmpty(org_ids)) {
            bundleTousu.putString("org_ids", org_ids);
        }
        if (!TextUtils.isEmpty(type_ids)) {
            bundleTousu.putString("type_ids", type_ids);
        }
        if (!TextUtils.isEmpty(classids)) {
            bundleTousu.putString("classids", classids);
        }

        Bundle bundleMyComplaints = new Bundle();
        bundleMyComplaints.putBoolean("isWZ", isWz);

        // This instance is used only for its runtime class; the pager adapter creates the page's
        // fragment from that class and bundleMyComplaints.
        MyCommetFragment myComplaintsFragment = SPIInstance.commentService.getMyCommentFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // A weight of 1f on both pages gives each tab equal width.
        creator.add(
                new FragmentPagerItem(titles.get(0),1f,TouSuFragment.class.getName(),bundleTousu)
        );
        creator.add(
                FragmentPagerItem.of(titles.get(1),1f,myComplaintsFragment.getClass(),bundleMyComplaints)
        );
        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);

        viewFlipper = findViewById(R.id.mViewFlipper);
        // The null check lets layouts without a flipper skip the switch; the inner titles check
        // always passes here, because onCreate calls this method only for a non-empty list.
        if(viewFlipper!=null) {
            if (titles != null && !titles.isEmpty()) {
                viewFlipper.setDisplayedChild(1);
            }
        }

        ViewPager viewPager = findViewById(R.id.mViewPager);
        viewPager.setAdapter(adapter);

        MySmartTabLayout mTabLayout = findViewById(R.id.mTabLayout);
        // The custom tab view must be set before setViewPager, which builds the tab strip from the
        // adapter's page titles.
        mTabLayout.setCustomTabView(R.layout.common_tab_layout,R.id.custom_tab_title);
        mTabLayout.setViewPager(viewPager);
    }
}
