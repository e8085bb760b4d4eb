/*
 * Receives the city wheel's live selection, three positions and their items, and takes no action
 * on it, so only the dialog's confirm button reports a choice.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city;

import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

public final class CityOptionsSelectedListener implements OnOptionsSelectedListener<CityTypeViewModel> {

    @Override
    public void onOptionsSelected(int options1, CityTypeViewModel option1, int options2, CityTypeViewModel option2, int options3, CityTypeViewModel option3) {
    }


}
