/*
 * Declares two screen models built on MvvmBaseComposableModel, each with a null constructor
 * argument. Each one supplies its own data model through createModel and passes itself into that
 * model's constructor.
 */
package cn.com.elrotor.mobile.xiangwen.home

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.home.jingxuan.XiangWenHomeJingXuanModel

/** 湘问首页的头部：概况、功能入口、公告、横幅 */
class XiangWenHomeViewModel : MvvmBaseComposableModel<BaseViewModel>(null) {
    /**
     * The header's data model is built with this screen model as its argument.
     */
    override fun createModel(): MvvmBaseModel<*, *> = XiangWenHomeModel(this)
}

/** 湘问首页的精选投诉 */
class XiangWenHomeJingXuanViewModel : MvvmBaseComposableModel<BaseViewModel>(null) {
    override fun createModel(): MvvmBaseModel<*, *> = XiangWenHomeJingXuanModel(this)
}
