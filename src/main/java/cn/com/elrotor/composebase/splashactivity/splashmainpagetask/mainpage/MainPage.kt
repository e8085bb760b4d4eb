/*
 * Builds the main page with Jetpack Compose: a Scaffold whose bottom bar shows the items of the
 * service-loaded MainComposableFactory, and whose body is a NavHost with one destination per item
 * route. The current back-stack route drives three things at once: which tab is selected, the
 * shared backgroundColor of the bar, and whether the system bar icons are light or dark. The
 * bottom bar records its own measured pixel height in bottomBarWidth and reads it back to size its
 * background, so that height starts at zero. Dialog tasks and MainPageShowEvent wait until the
 * splash tasks are finished. A ForegroundManager listener keeps a foreground flag that is handed
 * to the dialogs.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.ImmerseComposable
import cn.com.elrotor.composebase.composables.NoRippleTheme
import cn.com.elrotor.composebase.composables.observeLifecycleEvent
import cn.com.elrotor.composebase.dimen.CombinedShapeParams
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.dimen.bottomNavigationBarBackground
import cn.com.elrotor.composebase.dimen.screenDensity
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.rxbusevent.MonitorTabInfoEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.BottomNavigationItemJumpComposable
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.MainPageShowEvent
import kotlin.math.ceil

/**
 * 主页面的Compose相关逻辑都放到本文件中
 * mainComposableFactory?.bottomNavigationItems 是底部导航栏的集合
 */
val mainComposableFactory = VocServiceLoader.load(MainComposableFactory::class.java)

/**
 * Matches the current route against every item. For a match, it copies that item's bar colour into
 * the shared backgroundColor state and sets the system bar appearance. If no item matches (for
 * example the route is still null), the previous colour and bar appearance stay as they were.
 */
@Composable
fun ChangeBackgroundColor(
    navController: NavController,
    bottomNavigationItems: List<BottomNavigationItem>
) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val route = navBackStackEntry?.destination?.route
    // The local context must be an Activity, or this cast throws ClassCastException.
    val activity = LocalContext.current as Activity
    val view = LocalView.current
    bottomNavigationItems.forEach { item ->
        if (item.route == route) {
            // This writes global state that BottomNavigationBar reads, so a tab change recolours
            // the bar background on the next recomposition.
            backgroundColor.value = item.barColor().value
            // A dark bar needs light-coloured icons, so the "light appearance" flag is the inverse
            // of isDarkBar.
            val isLightTheme = !item.isDarkBar().value
            // SideEffect runs only after the composition succeeds, so the window is not changed by
            // a composition that gets discarded.
            SideEffect {
                setLightSystemBars(activity, view, isLightTheme)
            }
        }
    }
}

/**
 * Applies the same light or dark setting to both the status bar and the navigation bar icons. true
 * means dark icons on a light background.
 */
private fun setLightSystemBars(activity: Activity, view: View, isLight: Boolean) {
    val window = activity.window
    val windowInsetsController = WindowInsetsControllerCompat(window, view)
    windowInsetsController.isAppearanceLightStatusBars = isLight
    windowInsetsController.isAppearanceLightNavigationBars = isLight
}

// 底部导航栏背景颜色
val backgroundColor = mutableStateOf(Color.White)

@Composable
fun MainScreen(viewModel: SplashViewModel) {
    // Without a loaded factory nothing is drawn, not even the splash content.
    if (mainComposableFactory == null) return
    val navigation = mainComposableFactory.bottomNavigationItems
    val context = LocalContext.current
    // This stays true while currentIndex still points inside tasks. For example, with 3 tasks the
    // indices 0 to 2 give true, and index 3 gives false. That false value lets DialogsLogicLayer
    // show the dialogs.
    val selectedNavigation = remember {
        derivedStateOf {
            viewModel.currentIndex.value.toInt() <= (viewModel.tasks.size - 1)
        }
    }
    // Starts as true, meaning in the foreground. The ForegroundListener below flips it, and the
    // dialog tasks receive it.
    val openBackground = remember { mutableStateOf(true) }
    // rememberNavController returns the same controller on every recomposition, so this repeated
    // assignment is harmless. The `!!` uses below depend on it running first.
    viewModel.navController = rememberNavController()
    ImmerseComposable(false, false) {
        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                bottomBar = {
                    ChangeBackgroundColor(
                        viewModel.navController!!,
                        navigation
                    )
                    BottomNavigationBar(
                        navController = viewModel.navController!!,
                        factory = mainComposableFactory,
                        bottomNavigationItems = navigation
                    )
                },
                containerColor = Color.Transparent
            ) { paddingValues ->
                Column(
                    modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding() - adaptiveDp(0))
                ) {
                    // With an empty item list no NavHost is created, because Navigation would need
                    // a start route.
                    if (navigation.isNotEmpty())
                        Box {
                            Navigation(
                                navController = viewModel.navController!!,
                                factory = mainComposableFactory,
                                bottomNavigationItems = navigation
                            )
                        }
                }
                // This is placed inside the Scaffold content after the Column, so it shares the
                // content area with the pages.
                BottomNavigationItemJumpComposable(viewModel)
            }
            // This sits in the outer Box after the Scaffold, so any dialogs it shows are laid out
            // above the main page.
            DialogsLogicLayer(selectedNavigation.value, openBackground, mainComposableFactory)
        }
    }
    // Keyed on context, so the listener is registered once per context. On dispose the listener is
    // removed and the factory is released, for example when MainScreen leaves composition.
    DisposableEffect(context) {
        val listener = object : ForegroundListener {
            override fun onForeground() {
                openBackground.value = true
            }
            override fun onBackground() {
                openBackground.value = false
            }
            // false keeps the listener registered for every foreground and background change, not
            // just the first one.
            override fun isOneShot() = false

        }
        ForegroundManager.addListener(listener)
        onDispose {
            ForegroundManager.removeListener(listener)
            mainComposableFactory.release()
        }
    }
    (context as BaseSplashActivity).SplashContent()
}

/**
 * 启动页任务结束后，显示主页面的弹窗并发送主页面显示事件
 */
@Composable
private fun DialogsLogicLayer(
    isSplashShowing: Boolean,
    isForeground: MutableState<Boolean>,
    factory: MainComposableFactory
) {
    // Only after the splash tasks finish does each dialog task get composed, each one receiving
    // the foreground flag.
    if (!isSplashShowing) {
        factory.dialogPopupTasks.forEach { task ->
            task.DialogPopupTask(isForeground)
        }
        // The Unit key posts the event once each time this branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { RxBus.getDefault().post(MainPageShowEvent(0)) }
    }
}

// 底部导航栏Box测量得到的高度（像素）
val bottomBarWidth = mutableIntStateOf(0)

/** 导航项的路由，连成导航图目录的名字 */
fun toRouteText(item: BottomNavigationItem): Any? = item.route

/**
 * 记录底部导航栏Box的高度
 * Stores the height in pixels, even though the field is named bottomBarWidth. Writing it
 * recomposes the Box below, which reads it.
 */
fun onBottomBarPositioned(coordinates: LayoutCoordinates): Any? {
    // coordinates.size is in pixels, so the stored value is a raw pixel height that later code
    // converts back to dp.
    bottomBarWidth.intValue = coordinates.size.height
    return Unit
}

/** 回到起始页时保存各页的状态 */
fun configurePopUpTo(builder: PopUpToBuilder): Any? {
    // saveState keeps the state of the destinations popped by popUpTo, so a later navigate with
    // restoreState can bring it back.
    builder.saveState = true
    return Unit
}

/**
 * 将底部导航栏各项的页面通过路由（KEY）与导航图联系起来
 */
@Composable
fun Navigation(
    navController: NavHostController,
    factory: MainComposableFactory,
    bottomNavigationItems: List<BottomNavigationItem>
) {
    // The observed lifecycle value is passed to every page's Content, so pages can react to
    // lifecycle events of the hosting owner.
    val lifecycle = observeLifecycleEvent(LocalLifecycleOwner.current.lifecycle)
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    /**
     * derivedStateOf 的使用：来实现自动监听依赖的路由变化，减少不必要的刷新
     */
    val route by remember(navBackStackEntry) { derivedStateOf { navBackStackEntry?.destination?.route } }
    // 将第一个底部导航栏项设置为主页（起始路由）
    val projectNavigation = bottomNavigationItems.getOrNull(0) ?: bottomNavigationItems.firstOrNull() ?: return
    // The joined string of all items serves only as a remember key. If the mapped item text
    // changes, the selection list is rebuilt.
    val appName = bottomNavigationItems.joinToString("|", transform = BottomItemMapper() as (BottomNavigationItem) -> CharSequence)
    /** 当当前路由或底部导航栏项目目录发生变化时，创建一个新的选择状态列表 */
    val selectedStates = remember(route, appName) {
        // Builds one state per item, in list order, with true only for the item whose route equals
        // the current route. The states are recreated on every route change instead of being
        // updated in place.
        bottomNavigationItems.map { it2 ->
            mutableStateOf(route == it2.route)
        }
    }
    // The graph's start destination is the first item's route. Each destination uses its index to
    // take the matching selection state, which depends on selectedStates having been built from
    // the same list.
    NavHost(
        modifier = Modifier.background(Color.White),
        navController = navController,
        graph = NavGraphBuilder(navController.navigatorProvider, projectNavigation.route, null).apply {
            bottomNavigationItems.forEachIndexed { index, projectObject ->   // 遍历 composable
                composable(projectObject.route) {
                    projectObject.Content(selectedStates[index], lifecycle)
                }
            }
        }.build())
}

/**
 * The lint suppression covers the MutableInteractionSource created without remember below, which
 * makes a new one on each recomposition.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun RowScope.VocBottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier, // 用户自定义布局修改
    enabled: Boolean = true, // 用户自定义是否允许交互
    label: @Composable (() -> Unit)? = null, // 标签
    text: String? = null, // 底部导航栏标签文字
    alwaysShowLabel: Boolean = true,
    factory: MainComposableFactory // 主页面工厂
) {
    NoRippleTheme {
        val interactionSource = MutableInteractionSource()
        // indication = null removes the press ripple. Role.Tab marks the item as a tab for
        // accessibility. weight(1f) gives every item an equal share of the Row width. The alpha
        // expression always yields 1.0.
        val selectableModifier =
            modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick
                )
                .weight(1f)
                .alpha(if (false) 0.5f else 1.0f)
        // BottomCenter pins the icon and label column to the bottom, so items of different heights
        // line up at their baseline edge.
        Box(
            selectableModifier,
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Adds a 2-unit top gap only when text is given, and none when it is null.
                Spacer(Modifier.height(if (text == null) adaptiveDp(0) else adaptiveDp(2)).fillMaxWidth())
                icon()
                // label must be supplied; a null label throws here.
                label!!()
                Spacer(Modifier.height(adaptiveDp(8)).fillMaxWidth())
            }
        }
    }
}

/**
 * Stacks a background Box and the item Row inside one Box. The outer Box's measured height sizes
 * the background, so the background also covers the navigation bar inset that the Row pads for.
 */
@Composable
internal fun BottomNavigationBar(
    navController: NavController,
    factory: MainComposableFactory,
    bottomNavigationItems: List<BottomNavigationItem>
) {
    // 通过 onGloballyPositioned 记录底部导航栏Box的高度
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .onGloballyPositioned(LayoutCoordinatesLambda() as (LayoutCoordinates) -> Unit)
    Box(
        modifier = modifier
    ) {
        // Converts the stored pixel height back to a whole number before passing it to adaptiveDp.
        // For example, 168 px at density 2.75 gives 61.09, which rounds up to 62. The ceil call
        // keeps the result from falling short by a fraction.
        val bottomBarHeight =
            adaptiveDp(ceil(bottomBarWidth.intValue / screenDensity()).toInt())
        val backgroundModifier = Modifier
            .fillMaxWidth()
            .height(bottomBarHeight)
            .align(Alignment.BottomCenter)
        // On isZyAndroid the background is drawn with a combined shape built from the bar height
        // and fixed sizes. Otherwise it is a plain rectangle. Both use the shared backgroundColor.
        Box(
            modifier = if (ComposeBaseApplication.isZyAndroid) {
                backgroundModifier.bottomNavigationBarBackground(
                    adaptiveDp(5),
                    CombinedShapeParams(bottomBarHeight, adaptiveDp(40), adaptiveDp(13)),
                    backgroundColor.value
                )
            } else backgroundModifier
                .background(backgroundColor.value)
        )
        // 真正绘制的内容到这里
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .selectableGroup(), // 将所有导航项包装在 selectableGroup 中
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // Reading the back stack here recomposes the Row whenever the route changes, so the
            // selected highlight follows navigation from any source.
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            // 获取当前路由
            val currentRoute = navBackStackEntry?.destination?.route
            bottomNavigationItems.forEach { item ->
                val selected = currentRoute == item.route // 检查当前项是否被选中
                // The icon gets a fresh state holding the current selection on every
                // recomposition.
                VocBottomNavigationItem(
                    icon = item.icon(mutableStateOf(selected)), // 图标（选中与非选中）
                    selected = selected, // 是否被选中
                    onClick = { // 点击事件
                        item.onTabClick(selected)
                        if (!selected) {  // 如果未被选中
                            // 导航到对应的composable
                            navController.navigate(item.route) {
                                // Popping up to the start destination keeps the back stack to the
                                // start page plus one tab. If the graph has no start route,
                                // nothing is popped.
                                navController.graph.startDestinationRoute?.let { screen_route ->
                                    popUpTo(screen_route, PopUpToConfigLambda() as PopUpToBuilder.() -> Unit)
                                }
                                // launchSingleTop avoids stacking a second copy of a destination
                                // that is already on top.
                                launchSingleTop = true
                                // restoreState brings back any state saved when this tab was
                                // popped earlier.
                                restoreState = true
                            }
                            // Posted only for real tab switches, after navigate. onTabClick above
                            // runs for every tap, including a tap on the tab that is already
                            // selected.
                            RxBus.getDefault().post(MonitorTabInfoEvent(item.title)) //点击监听
                        }
                    },
                    label = { item.Label(selected) },  // 标签
                    text = item.title,  // 底部导航栏标签文字
                    alwaysShowLabel = currentRoute == null,
                    factory = factory
                )
            }
        }
    }
}
