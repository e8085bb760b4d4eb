/*
 * Registered as the MainComposableFactory service. Both lists are loaded through ServiceLoader
 * once, when the factory is built, and release has nothing to free.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import com.google.auto.service.AutoService
import java.util.ServiceLoader

/**
 * 底部导航栏各项与弹窗任务由各模块以服务注册（@AutoService），这里收集；导航栏各项按路由（"1"、"2"……
 * 即在导航栏中的位置，例如 xhnscheme://jumpTab?id=3 为第三项）排序
 */
@AutoService(MainComposableFactory::class)
class ServiceMainComposableFactory : MainComposableFactory {
    /**
     * Routes are compared as strings: "1" to "9" sort by position, but "10" would fall between "1"
     * and "2".
     */
    override val bottomNavigationItems: List<BottomNavigationItem> =
        ServiceLoader.load(BottomNavigationItem::class.java, BottomNavigationItem::class.java.classLoader).sortedBy { it.route }

    override val dialogPopupTasks: List<DialogPopupTask> =
        ServiceLoader.load(DialogPopupTask::class.java, DialogPopupTask::class.java.classLoader).toList()

    override fun release() {
    }
}
