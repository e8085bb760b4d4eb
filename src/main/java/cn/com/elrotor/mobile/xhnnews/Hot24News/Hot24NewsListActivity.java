/*
 * Hosts one news-list fragment for the 24-hour hot list. onCreate sets the layout and fixes the
 * status bar, then calls init. init reads the "title" and "keyword" intent extras, finds the logo
 * and back views, picks a logo by keyword, and adds the fragment from INewsListFragmentService
 * into news_list_fragment_id. Analytics events record creation, page start and end in onResume and
 * onPause, and taps on the back button. The screen stays on while in landscape.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType;
import cn.com.elrotor.mobile.xhnnews.R;

public class Hot24NewsListActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public ImageView logoImage;
    public ImageView backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init runs, because initViews looks up views by id in it.
        setContentView(R.layout.new_channel_news_activity);
        //解决状态栏的问题
        ImmersedStatusbarUtils.initAfterSetContentView(this, false);
        init();
        //统计事件
        SPIInstance.getEventService().onEvent("personal_push_list");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation comes from the current resources, and any orientation that is neither
        // landscape nor portrait leaves the keep-screen-on flag unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void init() {
        String channelName = getIntent().getStringExtra("title");
        // Both branches only fetch the logo and back views, because initViews does not use the
        // name it is given.
        if(!TextUtils.isEmpty(channelName)){
            initViews(channelName);
        }else {
            initViews("");
        }
        String kCid = getIntent().getStringExtra("keyword");
        backButton.setOnClickListener(this);
        NewsListParams newsListParams = new NewsListParams();
        // The title is null when the extra is missing, since only the view lookup above has an
        // empty-string fallback.
        newsListParams.title = channelName;
        newsListParams.type = NewsListStringType.HOT_24_HOURS_NEWS.value;
        // A missing or empty keyword extra falls back to "hour24".
        if (!TextUtils.isEmpty(kCid)) {
            newsListParams.keyword = kCid;
        } else {
            newsListParams.keyword = "hour24";
        }

        // Only "hncity" gets the featured logo; for example, the default "hour24" shows the 24h
        // logo.
        if (newsListParams.keyword.equals("hncity")) {
            logoImage.setImageResource(R.drawable.ic_list_featured_logo);
        } else {
            logoImage.setImageResource(R.drawable.ic_list_24h_logo);
        }

        Fragment fragment = VocServiceLoader.load(INewsListFragmentService.class).getNewsListFragment(newsListParams);
        // Skipped when the container already holds a fragment, for example one restored after the
        // activity is recreated, so the list is never added twice; also skipped when the service
        // returns null.
        if (fragment != null && getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, fragment).commit();
        }
    }

    public void initViews(String channelName) {
        logoImage = findViewById(R.id.logo_im);
        backButton = findViewById(R.id.common_left);
    }

    @Override
    public void onResume() {
        super.onResume();
        SPIInstance.getEventService().onPageStart("personal_center_24news_page", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        SPIInstance.getEventService().onPageEnd("personal_center_24news_page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is given this listener; its tap is logged before the screen closes.
        if (view.getId() == R.id.common_left) {
            SPIInstance.getEventService().onEvent("personal_center_24news_back");
            finish();
        }
    }
}
