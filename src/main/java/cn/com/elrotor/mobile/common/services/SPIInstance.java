/*
 * Static registry of module services. Each field is filled once, during class initialisation, by
 * asking VocServiceLoader for that interface's implementation, and it stays null if none is
 * registered. Alias fields copy the reference at that moment, so they hold the same object, or the
 * same null, and do not follow a later reassignment of the primary field. The getter methods read
 * the primary field on every call, so they do follow reassignment. The fields are public and
 * non-final, so any module can replace a service.
 */
package cn.com.elrotor.mobile.common.services;

import cn.com.elrotor.mobile.common.services.comment.ICommentService;
import cn.com.elrotor.mobile.common.services.share.IShareService;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService;
import cn.com.elrotor.mobile.common.services.audio.IAudioPlayerService;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.services.scan.IScanService;

/**
 * 各模块服务实现的入口，实现以 @AutoService 注册，由 VocServiceLoader 查找；没有实现时为 null
 */
public class SPIInstance {
    /**
     * Static initialisers run in declaration order on the first use of SPIInstance, so every load
     * call happens then and not on each access.
     */
    public static IAppService appService = VocServiceLoader.load(IAppService.class);

    /** 统计服务；getAnalyticsService()、getStatisticsService()、getEventService() 等是它的别名 */
    public static MonitorService monitorService = VocServiceLoader.load(MonitorService.class);

    public static IPictureService pictureService = VocServiceLoader.load(IPictureService.class);

    /**
     * Null when no implementation is registered; BackPressService registers one, and its
     * onBackPressed returns false.
     */
    public static IBackPressService backPressService = VocServiceLoader.load(IBackPressService.class);

    public static IAudioPlayerService audioPlayerService = VocServiceLoader.load(IAudioPlayerService.class);

    /** 应用内打开链接；webService、webViewService、umengService、urlService、webNavigator 是它的别名 */
    public static IRouterService routerService = VocServiceLoader.load(IRouterService.class);
    /**
     * Copied once during class initialisation, so it must stay below routerService or it copies a
     * field that is still null; reassigning routerService later leaves this alias unchanged.
     */
    public static IRouterService webService = routerService;
    public static IRouterService webViewService = routerService;
    public static IRouterService umengService = routerService;
    public static IRouterService urlService = routerService;
    public static IRouterService webNavigator = routerService;
    /**
     * pageJumpService is one more alias, copied in the same way.
     */
    public static IRouterService pageJumpService = routerService;

    /** 视听模块（底部栏视听页、视频/目击详情页的入口）；videoService、witnessService 是它的别名 */
    public static IMediaService mediaService = VocServiceLoader.load(IMediaService.class);
    /**
     * Follows the same copy-once rule as the routerService aliases.
     */
    public static IMediaService videoService = mediaService;
    public static IMediaService witnessService = mediaService;

    /** 视频播放与小窗；playerService 是它的别名 */
    public static IXhnVideoService videoFloatWindowService = VocServiceLoader.load(IXhnVideoService.class);
    /**
     * Copy-once alias: it keeps the object loaded at initialisation.
     */
    public static IXhnVideoService playerService = videoFloatWindowService;

    /** 直播（打开直播间） */
    public static ILiveService liveService = VocServiceLoader.load(ILiveService.class);

    /** 扫码；qrCodeService 是它的别名 */
    public static IScanService scanService = VocServiceLoader.load(IScanService.class);
    public static IScanService qrCodeService = scanService;

    /** AR 扫描（AR 功能在外部的 Unity AR 应用中） */
    public static IArService arService = VocServiceLoader.load(IArService.class);

    /** 登录与用户中心；userCenter、accountServices 是它的别名 */
    public static ILoginService loginService = VocServiceLoader.load(ILoginService.class);
    /**
     * Copy-once aliases of loginService, under the same ordering rule.
     */
    public static ILoginService userCenter = loginService;
    public static ILoginService accountServices = loginService;

    public static IZhengWuService zhengWuService = VocServiceLoader.load(IZhengWuService.class);

    /** 湘问（投诉）模块 */
    public static cn.com.elrotor.mobile.common.services.xiangwen.XiangWenService xiangWenService = VocServiceLoader.load(cn.com.elrotor.mobile.common.services.xiangwen.XiangWenService.class);

    /** 新闻模块 */
    public static INewsService newsService = VocServiceLoader.load(INewsService.class);

    /** 分享面板与海报 */
    public static IShareService shareService = VocServiceLoader.load(IShareService.class);

    /** 我的关注 */
    public static IFocusService focusService = VocServiceLoader.load(IFocusService.class);

    /** 写评论、看评论 */
    public static ICommentService commentService = VocServiceLoader.load(ICommentService.class);

    /** 各页面共用的功能（评论输入框等） */
    public static ICommonService commonService = VocServiceLoader.load(ICommonService.class);

    /** AI 智能体（问答助手） */
    public static IAgentService agentService = VocServiceLoader.load(IAgentService.class);

    /** 内容主题（个人中心的主题列表） */
    public static IContentThemeService contentThemeService = VocServiceLoader.load(IContentThemeService.class);

    /**
     * Reads the field at call time, unlike the alias fields, so it reflects any reassignment of
     * shareService.
     */
    public static IShareService getShareService() {
        return shareService;
    }

    /** 新闻列表；newsListService、getNewsListFactory() 是它的别名 */
    public static INewsListFragmentService newsListFragmentService = VocServiceLoader.load(INewsListFragmentService.class);
    /**
     * Declared below the methods but still initialised after newsListFragmentService, because only
     * the order of fields matters for static initialisers.
     */
    public static INewsListFragmentService newsListService = newsListFragmentService;

    /**
     * Returns the same instance as newsListFragmentService; no new object is made per call.
     */
    public static INewsListFragmentService getNewsListFactory() {
        return newsListFragmentService;
    }

    /**
     * All ten MonitorService getters below return this one field, so each of them sees a
     * reassigned monitorService.
     */
    public static MonitorService getMonitorService() {
        return monitorService;
    }

    /**
     * A static method named monitorService coexists with the field of the same name because Java
     * keeps fields and methods in separate namespaces.
     */
    public static MonitorService monitorService() {
        return monitorService;
    }

    public static MonitorService getAnalyticsService() {
        return monitorService;
    }

    public static MonitorService analyticsService() {
        return monitorService;
    }

    public static MonitorService analytics() {
        return monitorService;
    }

    public static MonitorService getStatisticsService() {
        return monitorService;
    }

    public static MonitorService statisticsService() {
        return monitorService;
    }

    public static MonitorService getStatistics() {
        return monitorService;
    }

    public static MonitorService getEventService() {
        return monitorService;
    }

    /**
     * Despite its general name, getService returns only the monitor service.
     */
    public static MonitorService getService() {
        return monitorService;
    }

    /**
     * Returns scanService, not its alias qrCodeService; the two differ only if scanService is
     * reassigned.
     */
    public static IScanService getScanService() {
        return scanService;
    }
}
