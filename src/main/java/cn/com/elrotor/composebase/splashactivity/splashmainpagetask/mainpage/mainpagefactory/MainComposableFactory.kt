/*
 * Contract for the main screen's contents. ServiceMainComposableFactory implements it and is
 * registered as this service.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

/**
 * 主页面工厂：底部导航栏各项与主页面弹窗任务，通过 VocServiceLoader 加载
 */
interface MainComposableFactory {
    val bottomNavigationItems: List<BottomNavigationItem>

    val dialogPopupTasks: List<DialogPopupTask>

    /** 主页面销毁时释放 */
    fun release()
}
