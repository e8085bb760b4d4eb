/*
 * Serializable popup contract; getVisibleState exposes its visibility as mutable, observable
 * LiveData.
 */
package cn.com.elrotor.mobile.common.services.share;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

public interface SharePopupViewInterface extends Serializable {
    void showSharePopup();

    MutableLiveData<Boolean> getVisibleState();
}
