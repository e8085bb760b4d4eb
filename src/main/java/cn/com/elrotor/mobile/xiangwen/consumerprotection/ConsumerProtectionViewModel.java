/*
 * Supplies a ConsumerProtectionModel, built with this view model, as the model for its
 * RealmEntity-typed base.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity;

public class ConsumerProtectionViewModel extends MvvmBaseViewModel<RealmEntity> {

    @Override
    public ConsumerProtectionModel createModel() {
        return new ConsumerProtectionModel(this);
    }

}
