/*
 * Runs app-wide setup as a plug-in of the base application and holds the factories behind the
 * pull-to-refresh header and footer creators. onPreInit registers activity lifecycle callbacks
 * that attach a WindowInsetsApplier to an AppCompatActivity's compose container when it is
 * created, and clear that listener when the activity is destroyed. When isMainThread is true,
 * onAppInit registers the default refresh creators, touches the data singletons so they are built
 * early, then sets up emoji conversion, the XPopup status bar flag and the WebView pool. The
 * classic or Lottie header is chosen by ComposeBaseApplication.isSpecialBuild.
 */
package cn.com.elrotor.mobile.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;
import cn.com.elrotor.composebase.foreground.ForegroundListener;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.common.views.MyRefreshLottieHeader;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance;
import cn.com.elrotor.mobile.common.webview.WebViewPool;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtilsV2;

import com.google.auto.service.AutoService;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * AutoService registers this class as an IApplicationInitHandler and a ForegroundListener provider,
 * so it is found through ServiceLoader instead of being referenced directly.
 */
@AutoService({IApplicationInitHandler.class, ForegroundListener.class})
public class CommonApplicationInitHandler implements IApplicationInitHandler, ForegroundListener {

    // Gives the same result as createClassicsFooter: a new ClassicsFooter with a white background.
    public static RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        return createClassicsFooter(context, layout);
    }

    // Builds a new MyRefreshLottieHeader from the context alone, the same header that
    // LottieHeaderCreator returns.
    public static RefreshHeader createLottieHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        return new MyRefreshLottieHeader(context);
    }

    // Delegates to createClassicsHeader, so callers get the white and gray ClassicsHeader.
    public static RefreshHeader createDefaultHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        return createClassicsHeader(context, layout);
    }

    // The creators are static, process-wide defaults of SmartRefreshLayout, so they reach every
    // refresh layout built after this call without a header or footer of its own.
    private static void initRefreshCreators() {
        // 初始化刷新框架
        if (!ComposeBaseApplication.isSpecialBuild) { // 默认版
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                    new ClassicsHeaderCreator()
            );
        } else {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                    new LottieHeaderCreator()
            );
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                new ClassicsFooterCreator()
        );
    }

    // A new header is built on each call; white is passed as the first primary color and
    // R.color.gray as the second.
    public static RefreshHeader createClassicsHeader(Context context, RefreshLayout layout) {
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColors(Color.parseColor("#FFFFFF"), context.getResources().getColor(R.color.gray));
        return header;
    }

    // Builds a new MyRefreshLottieHeader for the context, as createLottieHeader does.
    public static RefreshHeader createLottieHeaderForCompose(Context context, RefreshLayout layout) {
        MyRefreshLottieHeader header = new MyRefreshLottieHeader(context);
        return header;
    }

    // Only the background is set, to white; every other ClassicsFooter setting keeps its library
    // default.
    public static RefreshFooter createClassicsFooter(Context context, RefreshLayout layout) {
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return footer;
    }

    /**
     * Insets 监听回调，insets 原样交还
     */
    static void onInsetsApplied(final View view, final WindowInsetsCompat windowInsetsCompat) {
    }

    /**
     * @param application  当前application对象
     * @param isMainThread 是否是主进程
     */
    @Override
    public void onAppInit(@NonNull ComposeBaseApplication application, boolean isMainThread) {
        // Every step below depends on this flag, so a call with isMainThread false sets up no
        // refresh defaults, singletons, emoji, popup flag or WebView pool.
        if (isMainThread) {
            initRefreshCreators();
            // 提前初始化各单例
            if (ComposeBaseApplication.isSpecialBuild) {
                // Reading INSTANCE forces the singleton's class to initialise now rather than on
                // first use; getClass() only makes the read a statement. ChannelTagInstance is
                // loaded this way only in special builds.
                ChannelTagInstance.INSTANCE.getClass();
            }
            WelcomeInstance.INSTANCE.getClass();
            AppConfigInstance.INSTANCE.getClass();
            EmojiConfigInstance.INSTANCE.getClass();
            AppInfoManager.INSTANCE.getClass();
            HotSearchInstance.INSTANCE.getClass();

            // 初始化Emoji
            EmojiConversionUtilsV2.INSTANCE.init(application);

            // A static XPopup field, so the value 1 holds for every popup shown after this point.
            XPopup.isLightStatusBar = 1;

            // Comes last in the main-process setup and receives the application.
            WebViewPool.INSTANCE.init(application);
        }
    }

    /**
     * 添加 Application 的 Activity 生命周期回调
     *
     * @param application 当前application对象
     */
    @Override
    public void onPreInit(@NonNull ComposeBaseApplication application) {
        // Registered on the application, so these callbacks run for every activity of this
        // process.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only AppCompatActivity is handled, since the compose view finders take that
                // type.
                if (activity instanceof AppCompatActivity) {
                    // 监听 Insets
                    final AppCompatActivity somActivity = (AppCompatActivity) activity;
                    // Two lookups: findComposeViewOrNull2 is tried only when the first finder
                    // returns null, and when both return null no listener is set.
                    ViewGroup composeView = CompBackContainerComposeActivity.findComposeViewOrNull(somActivity);
                    if (composeView == null) {
                        composeView = CompBackContainerComposeActivity.findComposeViewOrNull2(somActivity);
                    }
                    if (composeView != null) {
                        // WindowInsetsApplier hands each view and its insets to onInsetsApplied
                        // and returns the insets unchanged.
                        ViewCompat.setOnApplyWindowInsetsListener(composeView,
                                new WindowInsetsApplier()
                        );
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Clears the listener on the container found by findComposeViewOrNull, so that
                // view stops holding the WindowInsetsApplier set at creation.
                if (activity instanceof AppCompatActivity) {
                    ViewGroup composeView = CompBackContainerComposeActivity.findComposeViewOrNull((AppCompatActivity) activity);
                    if (composeView != null) {
                        ViewCompat.setOnApplyWindowInsetsListener(composeView, null);
                    }
                }
            }

        });
    }

    /**
     * @param application 当前application对象
     */
    @Override
    public void onPostInit(@NonNull ComposeBaseApplication application) {
    }

    public static void onEmptyInit() {
    }

    /**
     * The app's first onForeground, which the base application hands out when it initialises (on a
     * first run, after the privacy agreement): the config and the welcome pages load as on a return
     * to the foreground. Returns, which the base application counts in the foreground first, reach
     * the singletons through ForegroundManager, where each listens itself.
     */
    @Override
    public void onForeground() {
        // isAppInForeground is a shared flag of the base application; when it is already true this
        // call does nothing, so neither singleton is reloaded here.
        if (!ComposeBaseApplication.isAppInForeground) {
            AppConfigInstance.INSTANCE.onForeground();
            WelcomeInstance.INSTANCE.onForeground();
        }
    }

    @Override
    public void onBackground() {
    }
}
