package cn.com.elrotor.mobile.common.services;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.services.audio.IAudioPlayerService;

/**
 * 各模块服务实现的入口，实现以 @AutoService 注册，由 VocServiceLoader 查找；没有实现时为 null
 */
public class SPIInstance {
    public static IAppService appService = VocServiceLoader.load(IAppService.class);

    public static MonitorService monitorService = VocServiceLoader.load(MonitorService.class);

    public static IPictureService pictureService = VocServiceLoader.load(IPictureService.class);

    public static IBackPressService backPressService = VocServiceLoader.load(IBackPressService.class);

    public static IAudioPlayerService audioPlayerService = VocServiceLoader.load(IAudioPlayerService.class);

    public static IRouterService routerService = VocServiceLoader.load(IRouterService.class);

    public static MonitorService getMonitorService() {
        return monitorService;
    }

    public static MonitorService monitorService() {
        return monitorService;
    }
}
