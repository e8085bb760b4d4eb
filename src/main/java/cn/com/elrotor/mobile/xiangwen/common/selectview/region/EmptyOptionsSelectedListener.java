package cn.com.elrotor.mobile.xiangwen.common.selectview.region;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

/**
 * Does nothing. It lets the picker's selection callback run without acting before the user
 * confirms.
 */
public final class EmptyOptionsSelectedListener implements OnOptionsSelectedListener<CityEntity> {
    @Override
    public final void onOptionsSelected(int opt1Position,
                        CityEntity opt1Data,
                        int opt2Position,
                        CityEntity opt2Data,
                        int opt3Position,
                        CityEntity opt3Data){
        // selection changes while scrolling are ignored; the result is read on confirm
    }
}
