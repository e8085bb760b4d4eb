/*
 * View model for the city grid. createModel builds an XiangWenCityTypeModel and hands it this view
 * model.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 市州宫格
 */
public class XiangWenCityTypeViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public XiangWenCityTypeModel createModel() {
        return new XiangWenCityTypeModel(this);
    }
}
