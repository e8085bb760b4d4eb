/*
 * Shows complaint categories as tabs over a ViewPager. onCreate reads the extras, binds the views,
 * creates tipsHelper, then calls requestData. requestData asks WZTypeModel for the types and
 * passes networkObserver. On success the observer refills wzTypes and calls setupTabs; offline, a
 * non-empty list returned directly is used instead. setupTabs builds the adapter on its first call
 * and only rebinds on later calls. Two page listeners share wzTypes: one keeps currentPosition and
 * the monitor type id, the other sends a list event when a page settles.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.WZTypePackage;
import cn.com.elrotor.mobile.zhengwu.db.table.WZType;
import cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.adapter.TouSuBaoLiaoTabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import model.WZTypeModel;

/**
 * 投诉爆料列表
 */
public class TouSuBaoLiaoActivity extends BaseSlideBackActivity implements View.OnClickListener {

    public ImageView leftButtonImage;
    public ImageButton rightButton;
    public VocTextView titleView;
    public ViewPager viewPager;
    public MySmartTabLayout tabLayout;
    public WZTypeModel wzTypeModel;

    /**
     * 从 Intent 读取的id、标题和机构id参数
     */
    public String title = "";
    public String classId = "";
    public String orgId = "";
    public ArrayList<WZType> wzTypes = new ArrayList<>();
    public TouSuBaoLiaoTabLayoutAdapter tabAdapter;
    public int currentPosition = 0;
    public TipsHelper tipsHelper;

    private void requestData() {
      // Results can arrive two ways: through networkObserver, or as the list returned here.
      List<WZType> wzTypes = wzTypeModel.loadTypes(this, networkObserver);
      // The returned list is used directly only when offline and non-empty; otherwise the tabs
      // wait for onSuccess.
      if (!Tools.isNetworkAvailable(this) && wzTypes.size() > 0) {
        this.wzTypes.clear();
        this.wzTypes.addAll(wzTypes);
        setupTabs();
      }
    }

    private void readIntentExtras() {
        // Any of these extras can be null, which is why title and classId are null-checked later.
        classId = getIntent().getStringExtra("classid");
        title = getIntent().getStringExtra("title");
        orgId = getIntent().getStringExtra("org_id");
    }

    private void setupTabs() {
        if (wzTypes != null && wzTypes.size() > 0) {
            // On later calls only the data is refreshed and rebound, staying on the current page.
            // Matching classId, setting the org id and adding the page listener happen once, on
            // the first build.
            if (tabAdapter != null) {
                tabAdapter.notifyDataSetChanged();
                viewPager.setAdapter(tabAdapter);
                tabLayout.setViewPager(viewPager);
                viewPager.setCurrentItem(currentPosition, false);
            } else {
                if (classId != null) {
                    for (int i = 0; i < wzTypes.size(); i++) {
                        // The numeric id is turned into a string for the match, so id 5 matches
                        // classId "5". Only the first match gets orgId.
                        if (classId.equals(wzTypes.get(i).getId() + "")) {
                            if (orgId != null) {
                                wzTypes.get(i).setOrg_id(orgId);
                            }
                            break;
                        }
                    }
                }
                tabAdapter = new TouSuBaoLiaoTabLayoutAdapter(getSupportFragmentManager(), this, wzTypes);
                viewPager.setAdapter(tabAdapter);
                tabLayout.setViewPager(viewPager);
                // With at most one type or no classId, the tab strip is hidden and the pager moves
                // to the page whose id string equals classId, if there is one.
                if (wzTypes.size() <= 1 || classId == null || TextUtils.isEmpty(classId)) {
                    findViewById(R.id.tab_layout_id).setVisibility(View.GONE);
                    for (int i = 0; i < wzTypes.size(); i++) {
                        if ((wzTypes.get(i).getId() + "").equals(classId)) {
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                }
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                        Logcat.I("onPageScrollStateChanged:" + arg0+"---");
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                        Logcat.I("onPageScrolled:" + arg0+"---"+arg1+"---"+arg2);
                    }

                    @Override
                    public void onPageSelected(int arg0) {
                        Logcat.I("onPageSelected:" + arg0+"---");
                        // currentPosition is kept so later rebuilds and the delayed restore below
                        // return to this page.
                        currentPosition = arg0;
                        //监测参数
                        SPIInstance.getMonitorService().setCurrentTypeId(String.valueOf(wzTypes.get(currentPosition).getId()));
                    }
                });
            }
            // The bounds check is needed because after a refresh currentPosition may point past
            // the end of the new list.
            if (wzTypes != null && currentPosition < wzTypes.size() && currentPosition >= 0) {
                //监测参数
                SPIInstance.getMonitorService().setCurrentTypeId(String.valueOf(wzTypes.get(currentPosition).getId()));
            }
            if (classId == null || TextUtils.isEmpty(classId)) {
                // When there is no classId, the page is restored after 100 ms and clamped to the
                // last page. For example, currentPosition 4 with 3 types goes to page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPosition > wzTypes.size() - 1) {
                            viewPager.setCurrentItem(wzTypes.size() - 1);
                        } else {
                            viewPager.setCurrentItem(currentPosition, false);
                        }
                    }
                }, 100);
            }
        }
    }

    public MvvmNetworkObserver<WZTypePackage> networkObserver = new MvvmNetworkObserver<WZTypePackage>() {
        @Override
        public void onFailure(ResponseThrowable error) {
          // showError gets true only when no types have been loaded yet, so a failed refresh over
          // existing tabs is reported with false.
          String msg = error.getMessage();
          MyToast.INSTANCE.show(mContext, msg);
          if (wzTypes.size() == 0) {
            tipsHelper.showError(true, msg);
          } else {
            tipsHelper.showError(false, msg);
          }
        }

        @Override
        public void onSuccess(WZTypePackage data, boolean fromCache) {
            // An empty result shows the empty tip and leaves the current list and tabs unchanged.
            if(data.data.list.isEmpty()) {
                tipsHelper.showEmpty();
                return;
            }
            List<WZType> wzTypes = data.data.list;
            if (wzTypes != null && wzTypes.size() > 0) {
                // The field's list is refilled in place rather than replaced, so it stays the same
                // instance that was passed to the adapter on the first build.
                TouSuBaoLiaoActivity.this.wzTypes.clear();
                TouSuBaoLiaoActivity.this.wzTypes.addAll(wzTypes);
                setupTabs();
            }
        }
    };

    private void initView() {
        leftButtonImage = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        titleView = findViewById(R.id.common_center);
        // With no title extra, the fixed default title is shown.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("投诉报料");
        }
        leftButtonImage.setOnClickListener(this);
        tabLayout = findViewById(R.id.activity_open_government_tabLayout);
        viewPager = findViewById(R.id.open_government_viewpager);
        tabLayout.setCustomTabView(R.layout.sub_column_tab_layout_for_zhengwu, R.id.custom_tab_title);
        // The event is sent once when a page settles at a new position. The size check keeps
        // position within the list.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This starts at -1 so that the first settled page, even page 0, sends an event.
            private int lastReportedPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 pixels means the page has fully settled. Moving from page 1 to
                // page 2 sends one event for page 2, and later frames at page 2 send nothing more.
                if (positionOffsetPixels == 0 && position != lastReportedPosition
                        && !wzTypes.isEmpty() && wzTypes.size() > position) {
                    lastReportedPosition = position;
                    //监测数据
                    MonitorService inst = SPIInstance.getMonitorService();
                    MonitorParams params = MonitorParams.create();
                    params.put("title", wzTypes.get(position).getTitle());
                    params.put("gov_type", wzTypes.get(position).getId()+"");
                    params.put("gov_id", wzTypes.get(position).getOrg_id());
                    inst.onEvent("gov_complaints_list", params);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the left button has this listener, and it closes the screen.
        if (view.getId() == R.id.common_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_column_tab_for_zhengwu);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.top_bar));
        wzTypeModel = new WZTypeModel(0);
        readIntentExtras();
        initView();

      // tipsHelper wraps viewPager, so it must come after initView. It must also come before
      // requestData, because networkObserver's callbacks call it. Its refresh callback runs the
      // same request again.
      tipsHelper = new DefaultTipsHelper(this, viewPager, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
              requestData();
            }
        });
        requestData();
    }
}
