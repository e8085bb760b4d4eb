/*
 * Shows a column's sub-columns as swipeable tabs, one page per sub-column. onCreate reads the
 * column id and display options from the intent, wires up the views, then calls loadData. loadData
 * paints cached sub-columns at once when the device is offline, and it always starts a network
 * request through SubColumnModel. The observer field receives that response: it saves the list
 * back into the cache, replaces subColumns and rebuilds the pager, or shows an error or empty
 * state through tipsHelper. setupViewPager builds the adapter once, reattaches it on later calls,
 * and restores currentPosition after a short delay.
 */
package cn.com.elrotor.mobile.xhnnews.column.subcolumn;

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
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

public class SubColumnTabActivity extends BaseSlideBackActivity implements View.OnClickListener{
    public TipsHelper tipsHelper;

    public SubColumnModel model;
    public ArrayList<SubColumn> subColumns = new ArrayList<>();
    public SubColumnTabAdapter adapter;

    /**
     * Index of the selected tab. The page listener updates it, and it survives reloads so
     * setupViewPager can return to the same tab.
     */
    public int currentPosition = 0;
    public ViewPager viewPager;
    public MySmartTabLayout tabLayout;
    public ImageView backButton;
    public VocTextView titleView;
    public ImageButton rightButton;
    public String classId;
    public String title;
    public boolean distributeEvenly=false; //是否平均布局
    public String indicatorWidth;
    /**
     * Handles the sub-column request started in loadData. isCache is never read, so cached and
     * live responses are treated the same.
     */
    public MvvmNetworkObserver<SubColumnPackage> observer = new MvvmNetworkObserver<SubColumnPackage>() {
        @Override
        public void onSuccess(SubColumnPackage subViewPackage, boolean isCache) {
            // Saving happens before the emptiness check. saveSubColumns ignores a null or empty
            // list, so an empty response keeps the old cache.
            model.saveSubColumns(subViewPackage.datas);
            if(subViewPackage.datas==null||subViewPackage.datas.isEmpty()){
                tipsHelper.showEmpty();
                return;
            }
            List<SubColumn> lists = subViewPackage.datas;
            if(lists!=null&&lists.size()>0){
                // A new list replaces the old one instead of being appended to it, so repeated
                // loads never duplicate tabs.
                subColumns=new ArrayList();
                subColumns.addAll(lists);
            }
            setupViewPager();

        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            String errorMessage = throwable.getMessage();
            MyToast.INSTANCE.show(mContext,errorMessage);
            // The first argument to showError is true only when no sub-columns are held, whether
            // they came from the cache or from an earlier response.
            if(subColumns.size()==0){
                tipsHelper.showError(true,errorMessage);
            }else {
                tipsHelper.showError(false,errorMessage);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_sub_column_tab);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,findViewById(R.id.top_bar));
        model=new SubColumnModel();
        initView();

        // Created after initView because it needs viewPager. Its refresh callback runs loadData
        // again.
        tipsHelper = new DefaultTipsHelper(this, viewPager, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                loadData();
            }
        });

        loadData();
    }

    private void initView() {
        // Every extra is optional. A missing classid leaves classId null, and that null is still
        // sent as the classid request parameter.
        if (getIntent().hasExtra("classid")) {
            classId =getIntent().getStringExtra("classid");
        }
        if (getIntent().hasExtra("title")) {
            title =getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("distributeEvenly")) {
            distributeEvenly =getIntent().getBooleanExtra("distributeEvenly",false);
        }

        if (getIntent().hasExtra("indicatorWidth")) {
            indicatorWidth =getIntent().getStringExtra("indicatorWidth");
        }

        backButton=(ImageView) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        titleView = (VocTextView) findViewById(R.id.common_center);
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        backButton.setOnClickListener(this);
        tabLayout =  findViewById(R.id.activity_open_government_tabLayout);
        tabLayout.setDistributeEvenly(distributeEvenly);

        viewPager =  findViewById(R.id.open_government_viewpager);
        tabLayout.setCustomTabView(R.layout.sub_column_tab_layout,R.id.custom_tab_title);
    }


    /**
     * Cached rows are shown here only when the network is unavailable. Otherwise the screen waits
     * for the observer, which builds the tabs from the response.
     */
    public final void loadData() {
        List<SubColumn> loadSubColumns = model.loadSubColumns(SubColumnTabActivity.this, observer,classId);
        if(!Tools.isNetworkAvailable(SubColumnTabActivity.this) && loadSubColumns.size()>0){
            subColumns=new ArrayList<>(loadSubColumns);
            setupViewPager();
        }
    }

    public final void setupViewPager() {
        // With no sub-columns the pager is left untouched.
        if(subColumns==null||subColumns.size()<=0){
            return;
        }
        // On later loads the existing adapter is refreshed and reattached, so the tab strip is
        // rebuilt from it.
        if ( adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        } else {
            adapter = new SubColumnTabAdapter(getSupportFragmentManager(), this, subColumns);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            // With a single sub-column the tab strip is hidden and only its page shows.
            if(subColumns.size()<=1){
                findViewById(R.id.tab_layout_id).setVisibility(View.GONE);
            }
            viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Logcat.I("onPageScrolled:" + position + "---"+positionOffset+"---"+positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    Logcat.I("onPageSelected:" + position + "---");
                    currentPosition = position;
                    // Reports the class id of each newly selected sub-column to the monitor
                    // service.
                    SPIInstance.getMonitorService().trackColumn(String.valueOf(subColumns.get(currentPosition).getClass_id()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Logcat.I("onPageScrollStateChanged:" + state + "---");
                }
            });
        }

        // The bounds check covers a currentPosition left over from a longer earlier list. For
        // example, index 4 with 3 sub-columns skips tracking here.
        if (subColumns != null && currentPosition < subColumns.size() && currentPosition >= 0) {
            SPIInstance.getMonitorService().trackColumn(String.valueOf(subColumns.get(currentPosition).getClass_id()));
        }
        //等tab布局完成以后定位到指定位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clamps to the last page: with currentPosition 4 and 3 sub-columns, page 2 is
                // selected. When the index is in range, the page is set without a scroll
                // animation.
                if (currentPosition > subColumns.size() - 1) {
                    viewPager.setCurrentItem(subColumns.size() - 1);
                } else {
                    viewPager.setCurrentItem(currentPosition, false);
                }
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.common_left) {
            finish();
        }
    }

}
