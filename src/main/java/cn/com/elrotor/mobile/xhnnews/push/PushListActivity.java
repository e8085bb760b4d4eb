/*
 * Shows a news list of type YAO_WEN_TUI_SONG inside a slide-back activity, under a header and
 * above an optional banner that prompts the user to turn on notifications. onCreate sets the
 * layout and applies the status-bar setup, then init fills the header, wires the back button and
 * adds the list fragment supplied by INewsListFragmentService. The banner is shown only when
 * notifications are off and the stored closed flag for the current message key still reads
 * "false". Closing the banner stores "true" and hides it. Analytics events are sent on create and
 * on back, and page start and end are sent from onResume and onPause.
 */
package cn.com.elrotor.mobile.xhnnews.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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

public class PushListActivity extends BaseSlideBackActivity implements View.OnClickListener {

    public ImageView leftImage;

    public ImageButton rightButton;

    public VocTextView centerTitle;

    private void init() {
        String title = getIntent().getStringExtra("title");
        // An absent or empty "title" extra makes the header show the fixed fallback text.
        // params.title still receives the raw extra, so it can be null or empty.
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }else{
            setTitle("要闻推送");
        }
        // leftImage is assigned inside setTitle, so setTitle must run before this line or the
        // listener call throws NullPointerException.
        leftImage.setOnClickListener(this);

        NewsListParams params = new NewsListParams();
        params.title = title;
        params.type = NewsListStringType.YAO_WEN_TUI_SONG.value;
        Fragment subscribeListFragment = VocServiceLoader
                .load(INewsListFragmentService.class).getNewsListFragment(params);
        // The findFragmentById check stops a second list fragment being added when the activity is
        // recreated and the fragment manager has already restored the earlier one. If the service
        // returns null, the container stays empty.
        if (subscribeListFragment != null && getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.news_list_fragment_id, subscribeListFragment)
                    .commit();
        }


    }

    /**
     * Looks up all three header views on every call and then sets the centre text. This overloads
     * Activity.setTitle(CharSequence) with a String parameter, and init depends on it to populate
     * leftImage.
     */
    public void setTitle(String title) {
        leftImage = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        centerTitle = findViewById(R.id.common_center);
        centerTitle.setText(title);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the back button, the settings link and the banner's close
        // button are registered with this listener.
        if (v.getId() == R.id.common_left) {
            SPIInstance.analytics().onEvent("personal_center_24news_back");
            finish();
        } else if(v.getId() == R.id.go_to_notification_settings){
            Intent intent = new Intent();
            // API 26 and above read the package from Settings.EXTRA_APP_PACKAGE. Older levels are
            // sent the same action with "app_package" and "app_uid" extras.
            if(Build.VERSION.SDK_INT > 25){
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            }else{
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } else if(v.getId() == R.id.close_id){
            // Keyed by the current message key, so the banner stays hidden on later visits only
            // while that key is unchanged.
            SharedPreferencesTools.setNotificationTipClosed(MessageServiceHelper.getMessageKey(),"true");
            findViewById(R.id.notification_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_list_activity);

        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.push_list_main_layout));
        init();
        SPIInstance.analytics().onEvent("personal_push_list");
        // Notification status is checked through the application instance rather than this
        // activity.
        boolean isNotificationSettingOpen = NotificationManagerCompat.from(ComposeBaseApplication.instance).areNotificationsEnabled();
        // The default "false" means a flag that was never stored counts as not closed. The
        // comparison ignores case.
        if(!isNotificationSettingOpen
                && "false".equalsIgnoreCase(SharedPreferencesTools.getNotificationTipClosed(MessageServiceHelper.getMessageKey(), "false"))){
            findViewById(R.id.notification_layout).setVisibility(View.VISIBLE);
        }
        // Both banner listeners are registered even when the banner stays hidden.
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
        // Ends the page timing that onResume starts under the same page name; the two names must
        // match.
        SPIInstance.analytics().onPageEnd("personal_center_24news_page");
    }


    @Override
    public void onResume() {
        super.onResume();
        SPIInstance.analytics().onPageStart("personal_center_24news_page", null);
    }

}
