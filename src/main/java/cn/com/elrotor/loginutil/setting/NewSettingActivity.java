/*
 * Builds the settings page and reacts to taps on its rows and switches. onCreate inflates the
 * data-bound layout and registers the page on RxBus. It then runs initSettingItems before init, so
 * the listeners are attached before labels such as cache size, font size and version are filled
 * in. A flag on ComposeBaseApplication picks one of two children of a view flipper, and each
 * branch wires its own rows; both branches share one logout row. Switch changes are written
 * straight to SharedPreferencesTools, while clearing the cache runs on a worker thread and returns
 * to the UI thread to refresh the size. Several static methods hold the bodies that the small
 * listener and Kotlin function adapters in this package call.
 */
package cn.com.elrotor.loginutil.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.AppUrlBuilder;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.databinding.NewSettingActivityBinding;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.loginutil.setting.viewModel.SettingViewModel;
import cn.com.elrotor.mobile.base.widget.SafeDialogOper;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.UpdateAppService;
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.services.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用设置页面
 */

public class NewSettingActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * Key for the push flag, read from the preferences file named "push" in init.
     */
    public static final String PUSH_ENABLE_KEY = "is_push_enable_v2";
    /**
     * Holds the clear-cache confirmation dialog returned by show. dismissDialog sets it to null
     * only after closing a dialog that was still showing.
     */
    public Dialog dialog;
    /**
     * Last cache size text read from AppCacheManager. It is written to the cache labels of both
     * layout variants.
     */
    public String cacheSize = "";
    /**
     * Built in showVersion from the cached version name and a count held on
     * ComposeBaseApplication.
     */
    public String versionText;
    /**
     * Set by showFontSizeLabel. Indexes 0 to 3 map to four labels, and any other value maps to the
     * standard label.
     */
    public String fontSizeText = "";
    public SharedPreferences prefs;
    /**
     * Created in onCreate before init attaches the top-bar click, so it already exists when
     * onClick forwards a top-bar tap to it.
     */
    public EnvironmentDebugTool.EntryTapHandler entryTapHandler;
    public ImageView leftImage;
    public ImageButton rightButton;
    public VocTextView titleView;
    public NewSettingActivityBinding binding;
    public SettingViewModel viewModel;
    /**
     * Loaded once per page instance. The same service runs both the silent check in showVersion
     * and the check the user starts from the version row.
     */
    public UpdateAppService updateAppService = VocServiceLoader.load(UpdateAppService.class);
    /**
     * Network callback for the logout response. onFailure and onSuccess both end in
     * onLogoutFinished, so the cleanup below runs the same way for either outcome.
     */
    public MvvmNetworkObserver logoutObserver = new MvvmNetworkObserver<UserLoginOutPackage>() {
        @Override
        public void onFailure(ResponseThrowable throwable) {
            onLogoutFinished();
        }

        /**
         * 无论请求成功与否都清除本地登录状态
         */
        public void onLogoutFinished() {
            // Stored login data and user info are cleared first. Only then are a logged-out
            // LoginEvent and an UpdateInfoEvent posted on RxBus for subscribers, and the logout
            // row is hidden because no user remains.
            LoginUtil.clearLoginInfo();
            SharedPreferencesTools.clearUserInfo(NewSettingActivity.this);
            RxBus.getDefault().post(new LoginEvent(false));
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            NewSettingActivity.this.binding.loginoutLayout.setVisibility(View.GONE);
            SPIInstance.getAnalyticsService().onEvent("activity_setting_outlogin");
            MyToast.INSTANCE.show("退出登录...");
        }

        @Override
        public void onSuccess(UserLoginOutPackage result, boolean isFromCache) {
            onLogoutFinished();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView through data binding must come first: the status bar setup and init both
        // look up views in this layout, and would find nothing before it is inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.new_setting_activity);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.setting_activity_ll));
        // Registering lets the @Subscribe method onWordSizeEvent receive font size changes while
        // the page lives. onDestroy undoes this.
        RxBus.getDefault().register(this);
        entryTapHandler = new EnvironmentDebugTool.EntryTapHandler(this);
        // initSettingItems chooses the flipper child and attaches row listeners. init then fills
        // the shared labels and the title bar.
        initSettingItems();
        init();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so the bus stops delivering events to a page that is
        // being torn down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void init() {
        leftImage = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        titleView = findViewById(R.id.common_center);
        titleView.setText("设置");
        // A long press on the title opens the big-screen dialog, which appears only in the special
        // build.
        titleView.setOnLongClickListener(new BigScreenLongClickListener(this));

        leftImage.setVisibility(View.VISIBLE);
        // INVISIBLE hides the right button but keeps its space, so the centered title does not
        // shift.
        rightButton.setVisibility(View.INVISIBLE);

        leftImage.setImageResource(R.mipmap.icon_back);
        leftImage.setOnClickListener(this);
        // Taps anywhere on the top bar go to onClick, which hands them to entryTapHandler.
        binding.getRoot().findViewById(R.id.top_bar).setOnClickListener(this);

        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("push", 0);
        prefs.getBoolean(PUSH_ENABLE_KEY, true);
        // Writes the current cache size into the labels of both variants; only the displayed
        // flipper child shows it.
        refreshCacheSize();
        //字体大小
        showFontSizeLabel(SharedPreferencesTools.getWordSize(this));
        showVersion();
    }

    private void initSettingItems() {
        if (ComposeBaseApplication.isSpecialBuild) {
            binding.mainVf.setDisplayedChild(0);
            // item: 清空缓存
            binding.clearCacheItemTitle.setText("清空缓存");
            binding.clearCacheContentLayout.setOnClickListener(this);

            // item: 新闻播报员
            showReporterName();
            binding.announcerContentLayout.setOnClickListener(this);

            // item: 视频设置
            binding.videoSettingLayout.setOnClickListener(this);
            binding.videoSettingItemTitle.setText("视频自动播放");

            // item: 隐私条款
            binding.privacyItemTitle.setText("隐私条款");
            binding.privacyLayout.setOnClickListener(this);

            // item: 第三方信息清单
            binding.thirdInfoListLayout.setOnClickListener(this);

            // item: 关于我们
            binding.aboutUsItemTitle.setText("关于我们");
            binding.aboutUsLayout.setOnClickListener(this);

            // item: 用户协议
            binding.agreementItemTitle.setText("用户协议");
            binding.agreementLayout.setOnClickListener(this);

            // item: 个人信息收集清单
            binding.userInfoAgreementItemTitle.setText("个人信息收集清单");
            binding.userInfoAgreementLayout.setOnClickListener(this);
            binding.userInfoAgreementLayout.setVisibility(View.VISIBLE);

            // item: 版权声明
            binding.copyrightItemTitle.setText("版权声明");
            binding.copyrightLayout.setOnClickListener(this);

            //版本
            binding.versionLayout.setOnClickListener(this);

            //ai信息推送
            binding.pushSwitchBtn.setChecked(SharedPreferencesTools.isAiPushEnabled());
            OnSwitchAIPushChangeListener pushChangeListener = new OnSwitchAIPushChangeListener();
            binding.pushSwitchBtn.setOnCheckedChangeListener(pushChangeListener);

            //隐私政策
            binding.doAgreementSwitchBtn.setChecked(SharedPreferencesTools.getBoolean("privacy_policy_pref_key_v2", false));
            OnSwitchAgreementListener onSwitchAgreementListener = new OnSwitchAgreementListener();
            binding.doAgreementSwitchBtn.setOnCheckedChangeListener(onSwitchAgreementListener);

            // item: 新功能体验
            binding.labSwitchBtn.setChecked(SharedPreferencesTools.isLabEnabled());
            // The lab switch uses onBigScreenSwitched. That method stores the lab flag and shows a
            // restart hint; it does not change the big-screen flag.
            binding.labSwitchBtn.setOnCheckedChangeListener(this::onBigScreenSwitched);
            
            //升级
            binding.autoUpdateSwitchBtn.setChecked(SharedPreferencesTools.isAutoUpdateEnabled());
            OnSwitchBtnChangeListener btnChangeListener = new OnSwitchBtnChangeListener();
            binding.autoUpdateSwitchBtn.setOnCheckedChangeListener(btnChangeListener);
            //登出
            binding.loginoutLayout.setVisibility(SharedPreferencesTools.isLogin() ? View.VISIBLE : View.GONE);
            binding.loginoutLayout.setOnClickListener(this);
        } else {
            binding.mainVf.setDisplayedChild(1);
            // item: 清空缓存
            binding.cloudClearCacheItemTitle.setText("清空缓存");
            binding.cloudClearCacheContentLayout.setOnClickListener(this);

            // item: 版本
            binding.cloudVersionLayout.setOnClickListener(this);

            // item: 正文字号
            binding.cloudFontSizeItemTitle.setText("正文字号");
            binding.cloudFontSizeLayout.setOnClickListener(this);

            // item: 视频设置
            binding.cloudVideoSettingLayout.setOnClickListener(this);
            binding.cloudVideoSettingItemTitle.setText("视频自动播放");

            //ai信息推送
            binding.cloudPushSwitchBtn.setChecked(SharedPreferencesTools.isAiPushEnabled());
            OnSwitchAIPushChangeListener pushChangeListener = new OnSwitchAIPushChangeListener();
            binding.cloudPushSwitchBtn.setOnCheckedChangeListener(pushChangeListener);

            //隐私政策
            binding.cloudDoAgreementSwitchBtn.setChecked(SharedPreferencesTools.getBoolean("privacy_policy_pref_key_v2", false));
            OnSwitchAgreementListener onSwitchAgreementListener = new OnSwitchAgreementListener();
            binding.cloudDoAgreementSwitchBtn.setOnCheckedChangeListener(onSwitchAgreementListener);

            //升级
            binding.cloudAutoUpdateSwitchBtn.setChecked(SharedPreferencesTools.isAutoUpdateEnabled());
            OnSwitchBtnChangeListener btnChangeListener = new OnSwitchBtnChangeListener();
            binding.cloudAutoUpdateSwitchBtn.setOnCheckedChangeListener(btnChangeListener);

            //登出
            binding.loginoutLayout.setVisibility(SharedPreferencesTools.isLogin() ? View.VISIBLE : View.GONE);
            binding.loginoutLayout.setOnClickListener(this);
        }
    }

    /**
     * 关于我们
     */
    public final void shareAboutUs() {
        new SettingActivityV3CallCAction().invoke();
    }

    /**
     * 关于我们，经 SettingActivityV3CallCAction 运行；不需要页面
     */
    public static void handleSettingAction() {
        // Uses the application instance as context and a URL from the about_url string resource,
        // so it needs no live activity.
        SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getString(R.string.about_url), "关于示例资讯");
    }

    /**
     * 个人信息收集清单
     */
    public final void sharePersonalInfoList() {
        new SettingNoArgAction().invoke();
    }

    /**
     * 个人信息收集清单，经 SettingNoArgAction 运行
     */
    public static void onSettingAction() {
        // AppUrlBuilder builds the final URL from the resources, the appid resource and a builder
        // holding the page URL. The third-party list, privacy policy and user agreement follow the
        // same pattern.
        SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, AppUrlBuilder.build(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(ComposeBaseApplication.instance.getString(R.string.xhn_user_info_agreement_url))), "个人信息收集清单");
    }

    /**
     * 第三方信息共享清单
     */
    public final void shareThirdInfoList() {
        new SettingMenuAction().invoke();
    }

    /**
     * 第三方信息共享清单，经 SettingMenuAction 运行
     */
    public static void onMenuAction() {
        SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, AppUrlBuilder.build(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(ComposeBaseApplication.instance.getString(R.string.xhn_third_info_list_url))), "第三方信息共享清单");
    }

    /**
     * 隐私政策链接
     */
    public final void sharePrivacyPolicy() {
        // Unlike the static helpers, this method reads the URL through the activity's own
        // resources. It still passes the application instance to open the page.
        SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, AppUrlBuilder.build(getResources(), R.string.appid, new StringBuilder().append(getString(R.string.xhn_privacy_policy))), "隐私政策");
    }

    /**
     * 用户协议
     */
    public final void shareUserAgreement() {
        SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance,AppUrlBuilder.build(getResources(),R.string.appid, new StringBuilder().append( getString(R.string.xhn_user_agreement_url))), "用户协议");
    }

    /**
     * 版权
     */
    public final void shareCopyright() {
        new SettingActivityV3CallLAction().invoke();
    }

    /**
     * 版权声明，经 SettingActivityV3CallLAction 运行
     */
    public static void handleSettingCallback() {
        SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, "https://m.portal.example/app/copyright.html", "版权声明");
    }

    @Override
    public void onClick(View v) {
        // Rows that exist in both layout variants match two ids, one per flipper child, so the
        // same action runs whichever variant is shown.
        int viewId = v.getId();
        if (viewId == R.id.clear_cache_content_layout
                || viewId == R.id.cloud_clear_cache_content_layout) {  // 删除缓存
            showClearCacheDialog();
            // The analytics event is logged when the dialog opens, before the user confirms or
            // cancels.
            SPIInstance.getAnalyticsService().onEvent("activity_setting_cleancache");
        } else if (viewId == R.id.announcer_content_layout) {// 新闻播报员
            selectReporter();
            SPIInstance.getAnalyticsService().onEvent("personal_center_set_select_reporter");
        } else if (viewId == R.id.video_setting_layout
                || viewId == R.id.cloud_video_setting_layout) {// 视频自动播放
            startActivity(new Intent(this, AutoPlaySettingActivity.class));
        } else if (viewId == R.id.privacy_layout) {// 隐私条款
            sharePrivacyPolicy();
        } else if (viewId == R.id.agreement_layout) {// 用户协议
            shareUserAgreement();
        } else if (viewId == R.id.user_info_agreement_layout) {// 个人信息收集清单
            sharePersonalInfoList();
        } else if (viewId == R.id.copyright_layout) {// 版权声明
            shareCopyright();
        } else if (viewId == R.id.third_info_list_layout) { // 第三方信息共享清单
            shareThirdInfoList();
        } else if (viewId == R.id.about_us_layout) {// 关于我们
            shareAboutUs();
        } else if (viewId == R.id.version_layout
                || viewId == R.id.cloud_version_layout) {// 版本
            //版本更新
            checkForUpdate();
        } else if (viewId == R.id.cloud_font_size_layout) { // 正文字号
            openFontSizeSettings();
        } else if (viewId == R.id.common_left) {  // 返回
            new BackPressAction(this).invoke();
        } else if (viewId == R.id.loginout_layout) {// 退出登录
            // Logout is handed to SettingViewModelAction together with this page and its view
            // model.
            new SettingViewModelAction(this, viewModel).invoke();
        } else if (viewId == R.id.top_bar) {// 环境切换
            entryTapHandler.onTap();
        }
    }


    /**
     * 新闻播报员
     */
    public final void showReporterName() {
        ISpeechTtsToolsService speechTtsToolsService = VocServiceLoader.load(ISpeechTtsToolsService.class);
        // Only the first entry of the returned array is read, as the voicer label.
        String[] speaker = speechTtsToolsService.getCurrentVoicer();
        String name = "";
        // An empty or null label leaves the title as just the row name. Otherwise the text before
        // the first em dash is kept and a full-width colon is put in front: the label "A—B" gives
        // 新闻播报员：A, and "A" alone gives 新闻播报员：A.
        if (!TextUtils.isEmpty(speaker[0])) {
            if (speaker[0].contains("—")) {
                name = speaker[0].substring(0, speaker[0].indexOf("—"));
            } else {
                name = speaker[0];
            }
            name = "：" + name;
        }
        binding.announcerItemTitle.setText("新闻播报员" + name);
    }

    /**
     * 选择新闻播报员
     */
    public final void selectReporter() {
        ISpeechTtsToolsService speechTtsToolsService = VocServiceLoader.load(ISpeechTtsToolsService.class);
        // When no speech service is loaded, tapping the announcer row does nothing.
        if (speechTtsToolsService != null) {
            speechTtsToolsService.showVoicerSelector(new TtsSettingListener(this, viewModel));
        }
    }

    /**
     * 切换播报员回调
     */
    public final void onReporterChanged(String oldReporter, String newReporter) {
        // Both arguments are ignored; the label is rebuilt from whatever voicer the service
        // reports now.
        showReporterName();
    }

    /**
     * Runs through TtsSettingListener: the announcer row shows the voicer just chosen.
     */
    public static void onTtsResult(Context context, SettingViewModel viewModel) {
        ((NewSettingActivity) context).onReporterChanged(null, null);
    }

    /**
     * 正文字体大小
     */
    public void showFontSizeLabel(int textSize) {
        // Worked mapping: 0 gives 小, 1 gives 标准, 2 gives 大, 3 gives 超大. Any other index, such as
        // -1 or 4, falls back to 标准.
        switch (textSize) {
            case 0:
                fontSizeText = "小";
                break;
            case 1:
                fontSizeText = "标准";
                break;
            case 2:
                fontSizeText = "大";
                break;
            case 3:
                fontSizeText = "超大";
                break;
            default:
                fontSizeText = "标准";
                break;
        }
        // Only the cloud variant's font row is written; the special-build branch wires no
        // font-size row.
        binding.cloudFontSizeItemContent.setText(fontSizeText);
    }

    @Subscribe
    public void onWordSizeEvent(WordSizeEvent event) {
        // Runs for each WordSizeEvent posted on RxBus while the page is registered, so the label
        // follows font size changes made elsewhere.
        showFontSizeLabel(event.wordSize);
    }


    /**
     * 正文字号设置
     */
    public void openFontSizeSettings() {
        startActivity(new Intent(this, SettingFontSizeActivity.class));
    }

    /**
     * 展示版本号
     */
    public final void showVersion() {
        // Silent check when the page opens, with all three flags false. The user-started check in
        // the static checkForUpdate passes true for the last two flags.
        updateAppService.checkUpdate(this, AppConfigInstance.updateConfig, false, false, false);
        // With version name X and count N, the label reads 当前版本 VX (N).
        versionText = "当前版本 V" + ComposeBaseApplication.cachedString + " (" + ComposeBaseApplication.pendingCount + ")";
        // Both variants' version labels are set, because only one of them is visible.
        binding.versionItemTitle.setText(versionText);
        binding.cloudVersionItemTitle.setText(versionText);
    }

    /**
     * 检查更新
     */
    public final void checkForUpdate() {
        // Runs through UpdateAppAction with this page and the same update service instance.
        new UpdateAppAction(this, updateAppService).invoke();
    }

    /**
     * Static form of checkForUpdate, run through UpdateAppAction.
     */
    public static void checkForUpdate(NewSettingActivity activity, UpdateAppService updateAppService) {
        // Same call as the silent check in showVersion except that the last two flags are true,
        // followed by an analytics event.
        updateAppService.checkUpdate(activity, AppConfigInstance.updateConfig, false, true, true);
        SPIInstance.getAnalyticsService().onEvent("activity_personal_center_update");
    }

    /**
     * Runs through SettingViewModelAction, which holds the page and its view model.
     */
    public static void onViewModelAction(NewSettingActivity activity, SettingViewModel viewModel) {
        activity.logout();
    }

    //退出登录
    public final void logout() {
        LoginUtil.requestLogout(this);
        SPIInstance.getAnalyticsService().onEvent("personal_center_loginout");
    }

    /**
     * AI信息推送开关
     */
    public class OnSwitchAIPushChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each toggle is saved at once, with no confirmation in either direction.
            SharedPreferencesTools.setAiPushEnabled(isChecked);
        }
    }

    /**
     * 监听隐私协议开关
     */
    public class OnSwitchAgreementListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only turning consent off asks for confirmation. Turning it on stores nothing here.
            if (!isChecked) {
                XPopup.Builder builder = new XPopup.Builder(mContext);
                PopupInfo popupInfo = builder.popupInfo;
                popupInfo.isDestroyOnDismiss = true;
                popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                builder.isDarkTheme(false);
                // In this confirm popup the first button text, 继续使用, is the cancel button and 撤销
                // is the confirm button. Confirming stores false for consent, finishes the
                // activities sharing this task's affinity, then ends the process with exit code 0.
                builder.asConfirm("温馨提示", "撤销隐私政策，将无法正常使用“" + ComposeBaseApplication.pendingMessage + "客户端”，将会退出APP，需使用要重新打开APP即可，是否确认撤销？", "继续使用", "撤销", () -> {
                    SharedPreferencesTools.putBoolean("privacy_policy_pref_key_v2", isChecked);
                    finishAffinity();
                    System.exit(0);
                }, new CheckedOnCancelListener(buttonView), false, 0).show();
            }
        }
    }

    /**
     * 监听升级按钮变化
     */
    public class OnSwitchBtnChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The toast appears only when auto update is switched on. The new value is saved in
            // both directions.
            if (isChecked) {
                Toast.makeText(mContext, "开启后将自动下载并安装新版本", Toast.LENGTH_SHORT).show();
            }
            SharedPreferencesTools.setAutoUpdateEnabled(isChecked);
        }
    }


    public final void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定删除？");
        builder.setMessage("您确定删除所有的缓存吗?");
        // Confirm shows a wait dialog, starts the clear on a one-thread executor and closes the
        // confirm dialog at once. The wait dialog stays up until onCacheCleared runs.
        builder.setPositiveButton("确定", (dialog, which) -> {
            showCustomDialog(R.string.please_wait);
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(this::clearCacheInBackground);
            // shutdown lets the queued task finish but accepts no more tasks, so the worker thread
            // ends once clearing completes.
            executorService.shutdown();
            dismissDialog();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dismissDialog();
        });
        builder.create();
        // The shown dialog is kept in the field so dismissDialog can close it later.
        dialog = builder.show();
        // Sends key presses on this dialog to onDialogKey through SettingDialogKeyListener.
        dialog.setOnKeyListener(new SettingDialogKeyListener());
    }

    /**
     * Runs on the executor thread. The follow-up touches views, so it is posted back to the UI
     * thread with runOnUiThread.
     */
    public final void clearCacheInBackground() {
        AppCacheManager.clearCache(this);
        runOnUiThread(this::onCacheCleared);
    }

    /**
     * 缓存删除后的回调
     */
    public final void onCacheCleared() {
        dismissCustomDialog();
        // The size is read again after clearing, so the labels show what remains rather than the
        // old value.
        refreshCacheSize();
    }

    public final void refreshCacheSize() {
        // Reads the size on the calling thread and writes the same text to both variants' labels.
        cacheSize = AppCacheManager.getCacheSize(this);
        binding.settingItemCache.setText(cacheSize);
        binding.cloudSettingItemCache.setText(cacheSize);
    }

    public final void dismissDialog() {
        // A null or already hidden dialog is left alone. The field is cleared only after a showing
        // dialog is dismissed.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * SettingDialogClickListener 的调用；本页的取消按钮用自己的 lambda 关闭弹窗
     */
    public static void onDialogClick() {
    }

    /**
     * 清除缓存弹窗的按键处理，返回键关闭弹窗
     */
    public static boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Back closes the dialog; other keys are ignored here. Returning false leaves the key
        // unconsumed, so the dialog's own handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SafeDialogOper.safeDismissDialog((Dialog) dialogInterface);
        }
        return false;
    }

    public static boolean handleDialogKey(NewSettingActivity activity, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Discards the result of onDialogKey and returns false, so the key is never reported as
        // consumed.
        onDialogKey(dialogInterface, keyCode, event);
        return false;
    }

    public final boolean onLongClickBigScreen(View v) {
        showBigScreenDialog();
        // Returning false reports the long press as not consumed by this listener.
        return false;
    }

    public static boolean showBigScreenDialogOnLongClick(NewSettingActivity activity, View view) {
        activity.showBigScreenDialog();
        return false;
    }

    public final void onBigScreenSwitched(CompoundButton button, boolean isOn) {
        // Saves the lab flag and tells the user that a restart is needed for it to take effect.
        SharedPreferencesTools.setLabEnabled(isOn);
        MyToast.INSTANCE.show(this, isOn ? "已开启，请重启App体验新功能" : "已关闭，请重启App");
    }

    /**
     * 大屏模式弹窗
     */
    public final void showBigScreenDialog() {
        // Outside the special build, a long press on the title shows nothing.
        if (ComposeBaseApplication.isSpecialBuild) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setMessage("是否开启大屏模式?").setTitle("设置")
                    .setPositiveButton("确定", new EnableBigScreenClickListener())
                    .setNeutralButton("下次再说", new DismissDialogClickListener())
                    .setNegativeButton("取消", new DisableBigScreenClickListener());
            // Not cancelable: back and outside touches cannot close it, so one of the three
            // buttons must be chosen.
            builder.setCancelable(false);
            builder.show();
        }
    }

    public static void setBigScreenOnClick(DialogInterface dialogInterface, int which) {
        SharedPreferencesTools.setBigScreenEnabled(true);
    }

    public static void setBigScreenOffClick(DialogInterface dialogInterface, int which) {
        SharedPreferencesTools.setBigScreenEnabled(false);
    }

    public static void dismissDialogClick(DialogInterface dialogInterface, int which) {
        safeDismiss(dialogInterface, which);
    }

    public static void enableBigScreen(DialogInterface dialogInterface, int which) {
        SharedPreferencesTools.setBigScreenEnabled(true);
    }

    public static void disableBigScreen(DialogInterface dialogInterface, int which) {
        SharedPreferencesTools.setBigScreenEnabled(false);
    }

    public static void safeDismiss(DialogInterface dialogInterface, int which) {
        // The cast holds for callbacks from AlertDialog buttons, since AlertDialog extends Dialog.
        SafeDialogOper.safeDismissDialog((Dialog) dialogInterface);
    }

}
