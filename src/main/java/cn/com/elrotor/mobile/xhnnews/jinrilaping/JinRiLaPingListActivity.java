/*
 * Shows the "今日辣评" news list: a header titled from the intent's "title" extra, a list fragment of
 * that type resolved through the service loader, and an optional banner prompting the user to
 * enable notifications. onCreate sets the layout, applies the immersive status bar, runs init and
 * decides whether to show the banner. A single onClick handles back, opening the system
 * notification settings and closing the banner. onResume and onPause bracket page analytics.
 */
package cn.com.elrotor.mobile.xhnnews.jinrilaping;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType;
import cn.com.elrotor.mobile.xhnnews.R;

import app.message.MessageServiceHelper;

/**
 * 今日辣评列表页
 */
public class JinRiLaPingListActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * 返回按钮
     */
    public ImageView backButton;
    /**
     * 右上角按钮
     */
    public ImageButton rightButton;

    /**
     * 标题
     */
    public VocTextView titleView;

    private void init() {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to the default header text, while the params below
        // still receive the raw title.
        if (TextUtils.isEmpty(title)) {
            initViews("今日辣评");
        } else {
            initViews(title);
        }
        // This must follow initViews, which assigns backButton; before that call the field is
        // null.
        backButton.setOnClickListener(this);
        NewsListParams newsListParams = new NewsListParams();
        newsListParams.title = title;
        newsListParams.type = NewsListStringType.JIN_RI_LA_PING.value;
        // The service loader resolves the fragment factory, and the fragment is only added when
        // the container holds none, so a fragment restored after recreation is not duplicated.
        Fragment newsListFragment = VocServiceLoader.load(INewsListFragmentService.class).getNewsListFragment(newsListParams);
        if (getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, newsListFragment).commit();
        }
    }

    public void initViews(String title) {
        backButton = (ImageView) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        titleView = (VocTextView) findViewById(R.id.common_center);
        titleView.setText(title);
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_left) {
            // The back event is recorded before the screen closes.
            SPIInstance.getAnalyticsService().onEvent("personal_center_24news_back");
            finish();
        } else if (view.getId() == R.id.go_to_notification_settings) {
            Intent intent = new Intent();
            // SDK above 25 means Android 8.0 (API 26) and newer, which read the package from the
            // EXTRA_APP_PACKAGE key; older releases get the package name and uid under the legacy
            // extra names.
            if (Build.VERSION.SDK_INT > 25) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } else if (view.getId() == R.id.close_id) {
            // Storing "true" under the message key makes the onCreate check fail on later visits,
            // so the banner stays hidden once it is closed.
            SharedPreferencesTools.putString(MessageServiceHelper.getMessageKey(), "true");
            findViewById(R.id.notification_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_list_activity);
        // 沉浸式状态栏
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.push_list_main_layout));
        init();
        SPIInstance.getAnalyticsService().onEvent("jin_ri_la_ping_list");
        // The banner appears only when system notifications are off and the stored flag reads
        // "false"; a missing key defaults to "false", so the banner keeps showing until the user
        // closes it.
        if (!NotificationManagerCompat.from(ComposeBaseApplication.instance).areNotificationsEnabled() && "false".equalsIgnoreCase(SharedPreferencesTools.getString(MessageServiceHelper.getMessageKey(), "false"))) {
            findViewById(R.id.notification_layout).setVisibility(View.VISIBLE);
        }
        // Both listeners are attached whether or not the banner is visible.
        findViewById(R.id.go_to_notification_settings).setOnClickListener(this);
        findViewById(R.id.close_id).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so that each visible period of the page is timed.
        SPIInstance.getAnalyticsService().onPageEnd("personal_center_24news_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        SPIInstance.getAnalyticsService().onPageStart("personal_center_24news_page", null);
    }

}
