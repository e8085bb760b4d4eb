/*
 * Shows the three auto-play choices as a checkable list and stores the chosen one through
 * SharedPreferencesTools as "0", "1" or "2". onCreate inflates the layout, sets up the top bar and
 * preferences in init, fills settingItems from autoPlayOptions, then gives that same list to a
 * SettingAdapter. A row click writes the value that matches the row's title, refills settingItems
 * in place and tells the adapter to redraw. The switch listeners write the same setting using the
 * same three values.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动播放设置
 */
public class AutoPlaySettingActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public static final String PUSH_ENABLE_KEY = "is_push_enable_v2";
    /**
     * Each label is both the text of a row and what checkClick matches a clicked row against, and
     * its index is the value stored, so the order here fixes the stored meaning: 0 is mobile data
     * and Wi-Fi, 1 is Wi-Fi only, 2 is off.
     */
    public static String[] autoPlayOptions = new String[] {"移动网络(2G/3G/4G/5G)和WI-FI","仅WI-FI", "关闭"};
    public VocTextView centerTitle;
    public ImageView backButton;
    public ImageButton rightButton;
    public String currentTitle = "";
    public String currentSubtitle = "";
    public ListView settingListView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean pushEnabled = true;
    public RecyclerView settingRecyclerView;
    public SettingAdapter adapter;
    public List<ImageView> imageViewList = new ArrayList<>();
    public List<SettingAdapter.Setting_item> settingItems = new ArrayList<>();

    private void init() {
        backButton = (ImageView) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        centerTitle = (VocTextView) findViewById(R.id.common_center);

        centerTitle.setText("自动播放");
        backButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        backButton.setImageResource(R.mipmap.icon_back);
        backButton.setOnClickListener(this);

        // Reads from the private "push" preference file; the flag is true when the key has never
        // been written.
        prefs = getSharedPreferences("push", MODE_PRIVATE);
        pushEnabled = prefs.getBoolean(PUSH_ENABLE_KEY, true);
        settingListView = (ListView) findViewById(R.id.setting_list);
        settingRecyclerView = (RecyclerView) findViewById(R.id.setting_recyclerview);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before the adapter is attached in onCreate.
        settingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the instance field as is, so the result is null until onCreate has built the
     * adapter.
     */
    public static SettingAdapter getAdapter(AutoPlaySettingActivity instance) {
        return instance.adapter;
    }

    public static void reloadSettingItems(AutoPlaySettingActivity instance){
        instance.loadSettingItems();
    }

    public final void loadSettingItems() {
        // Clearing and refilling keeps the same list object that onCreate passed to the adapter,
        // so notifyDataSetChanged redraws from the new items.
        settingItems.clear();
        // The row index doubles as the stored value: row j is checked when
        // SharedPreferencesTools.getAutoPlaySetting() equals String.valueOf(j). Reordering autoPlayOptions
        // therefore changes which row each stored value checks.
        for (int j = 0; j < autoPlayOptions.length; j++) {
            SettingAdapter.Setting_item setting = new SettingAdapter.Setting_item();
            setting.title = autoPlayOptions[j];

            // All three branches set the same flags and differ only in the compared value. With a
            // stored "1", only row 1 is checked; a stored value outside "0" to "2" leaves every
            // row unchecked.
            if (j == 0) {
                setting.isShowArrow = false;
                setting.isShowSwitchBtn = false;
                setting.isShowAutoPlayCheck = true;
                setting.checkBoxStates = TextUtils.equals(SharedPreferencesTools.getAutoPlaySetting(),"0");
                setting.onClickListener = new AutoPlaySettingActivity.checkClick();
            }else if (j==1) {
                setting.isShowArrow = false;
                setting.isShowSwitchBtn = false;
                setting.isShowAutoPlayCheck = true;
                setting.checkBoxStates = TextUtils.equals(SharedPreferencesTools.getAutoPlaySetting(),"1");
                setting.onClickListener = new AutoPlaySettingActivity.checkClick();
            }else if (j == 2) {
                setting.isShowArrow = false;
                setting.isShowSwitchBtn = false;
                setting.isShowAutoPlayCheck = true;
                setting.checkBoxStates = TextUtils.equals(SharedPreferencesTools.getAutoPlaySetting(),"2");
                setting.onClickListener = new AutoPlaySettingActivity.checkClick();
            }

            settingItems.add(setting);
        }


    }

    /**
     * Finds the row by reading setting_item_title inside the clicked view and matching its text
     * against autoPlayOptions. If that view is missing or the text matches no option, nothing is
     * written, but the list is still rebuilt and redrawn.
     */
    public class checkClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {


            TextView setting_item_title = (TextView) v.findViewById(R.id.setting_item_title);
            if (setting_item_title != null) {

                if (TextUtils.equals(setting_item_title.getText().toString(),autoPlayOptions[0])) {
                    SharedPreferencesTools.setAutoPlaySetting("0");

                }else if (TextUtils.equals(setting_item_title.getText().toString(),autoPlayOptions[1])) {
                    SharedPreferencesTools.setAutoPlaySetting("1");
                }else if (TextUtils.equals(setting_item_title.getText().toString(),autoPlayOptions[2])) {
                    SharedPreferencesTools.setAutoPlaySetting("2");
                }
            }

            // The items must be rebuilt before the adapter is notified, or it would redraw the old
            // checked states.
            reloadSettingItems(AutoPlaySettingActivity.this);
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * Only shows a toast when checked; unlike the two listeners below, it writes no setting.
     */
    public class OnAutoPlaySwitchBtnChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            if (isChecked) {
                Toast.makeText(mContext, "在任何网络环境下都不自动播放视频", Toast.LENGTH_SHORT).show();
            }

        }
    }

    public class OnWifiAutoPlaySwitchBtnChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            if (isChecked) {
                Toast.makeText(mContext, "开启后将在Wifi下自动播放视频", Toast.LENGTH_SHORT).show();

            }

            // Checked stores "1" (Wi-Fi only); unchecked stores "2" (off).
            SharedPreferencesTools.setAutoPlaySetting(isChecked ? "1" : "2");
        }
    }

    public class OnWifiAndTelecomNetworkSwitchBtnChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            if (isChecked) {
                Toast.makeText(mContext, "开启后将在Wifi或运营网络下自动播放视频", Toast.LENGTH_SHORT).show();
            }

            // Checked stores "0" (any network); unchecked stores "2", so turning off either switch
            // leaves auto-play off.
            SharedPreferencesTools.setAutoPlaySetting(isChecked ? "0" : "2");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left and right ids both close the screen; any other id, such as the top bar's, does
        // nothing.
        if (id == R.id.common_left) {
            finish();
        } else if (id == R.id.common_right) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Must follow setContentView, since the view passed in is looked up in the layout inflated
        // just above.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.setting_activity_ll));
        init();
        loadSettingItems();
        // The items are loaded first so that the first drawing already shows the saved choice as
        // checked.
        adapter = new SettingAdapter(mContext, settingItems);
        settingRecyclerView.setAdapter(adapter);
        findViewById(R.id.top_bar).setOnClickListener(this);
    }


}
