/*
 * ViewModel for the hot list, whose items are BenHot24ItemViewModel entries supplied by the
 * BenHot24Model created in createModel.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel;

/**
 * 24小时热榜列表的 ViewModel：条目来自 BenHot24Model。
 */
public class BenHot24ViewModel extends MvvmBaseViewModel<BenHot24ItemViewModel> {
    @Override
    public BenHot24Model createModel() {
        return new BenHot24Model(this);
    }
}
