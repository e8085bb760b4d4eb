/*
 * Holds the sorted splash tasks and the index of the one on screen, kept as Compose state so that
 * readers recompose when it moves. The tasks come from ServiceLoader and are sorted once, at
 * construction. nextTask and finishSplash move the index, and isMainPage turns true once it
 * reaches the task count. It also carries the main screen's nav controller and a pending
 * bottom-bar jump for MainScreen to read.
 */
package cn.com.elrotor.composebase.splashactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import cn.com.elrotor.composebase.splashactivity.rxbusevent.JumpToNavigationItemEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.MainScreen
import java.util.ServiceLoader

/**
 * 启动任务（隐私协议、签名校验、引导页、欢迎页……）按 index 排序依次显示，全部结束后显示主页面
 */
class SplashViewModel : ViewModel() {
    @JvmField
    val tasks: List<ISplashComposableTask> =
        ServiceLoader.load(ISplashComposableTask::class.java, ISplashComposableTask::class.java.classLoader)
            .toList()
            .sortedWith { first, second -> SplashTaskComparator().invoke(first, second) as Int }

    /**
     * Declared after tasks because its initializer reads them. The start index already skips any
     * leading tasks whose shouldSkip is true.
     */
    private val index = mutableIntStateOf(firstTaskFrom(0))

    /**
     * 当前显示的任务下标；等于 tasks.size 时启动任务结束
     */
    @JvmField
    val currentIndex: State<Int> = index

    /**
     * 主页面导航控制器，MainScreen 组合时设置
     */
    var navController: NavHostController? = null

    /**
     * 待执行的底部导航栏跳转；route 为空时没有待执行的跳转
     */
    val jumpEvent: MutableState<JumpToNavigationItemEvent> = mutableStateOf(JumpToNavigationItemEvent("", ""))

    /**
     * Returns the first index from start whose task does not skip, or tasks.size if there is none.
     * With tasks [skip, show, skip] it gives 1 from start 0 and 3 from start 2.
     */
    private fun firstTaskFrom(start: Int): Int {
        var i = start
        while (i < tasks.size && tasks[i].shouldSkip()) {
            i++
        }
        return i
    }

    /**
     * 当前任务结束，显示下一个不跳过的任务
     */
    fun nextTask() {
        index.intValue = firstTaskFrom(index.intValue + 1)
    }

    /**
     * 结束全部启动任务，显示主页面
     */
    fun finishSplash() {
        index.intValue = tasks.size
    }

    /**
     * Uses >= because calling nextTask at the end sets the index to size + 1.
     */
    fun isMainPage(): Boolean = index.intValue >= tasks.size

    @Composable
    fun SplashContent() {
        MainPageContent()
    }

    /**
     * 主页面，启动任务层画在它上面
     */
    @Composable
    fun MainPageContent() {
        MainScreen(this)
    }

    /**
     * 每个任务只在它是当前任务时绘制
     */
    @Composable
    fun TaskContent() {
        if (!isMainPage()) {
            tasks.forEach { SplashTaskItemRenderer.render(it, false, currentComposer) }
        }
    }

    companion object {
        @JvmStatic
        fun compareTasks(first: ISplashComposableTask, second: ISplashComposableTask): Int =
            first.index.compareTo(second.index)
    }
}
