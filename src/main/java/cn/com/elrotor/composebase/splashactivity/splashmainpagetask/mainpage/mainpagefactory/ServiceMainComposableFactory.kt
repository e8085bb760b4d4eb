package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import com.google.auto.service.AutoService
import java.util.ServiceLoader

/**
 * 底部导航栏各项与弹窗任务由各模块以服务注册（@AutoService），这里按注册顺序收集
 */
@AutoService(MainComposableFactory::class)
class ServiceMainComposableFactory : MainComposableFactory {
    override val bottomNavigationItems: List<BottomNavigationItem> =
        ServiceLoader.load(BottomNavigationItem::class.java, BottomNavigationItem::class.java.classLoader).toList()

    override val dialogPopupTasks: List<DialogPopupTask> =
        ServiceLoader.load(DialogPopupTask::class.java, DialogPopupTask::class.java.classLoader).toList()

    override fun release() {
    }
}
