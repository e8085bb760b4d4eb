/*
 * Receives the realm wheel's live selection, three positions and their items, and takes no action
 * on any of them.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

public final class RealmOptionsSelectedListener implements OnOptionsSelectedListener<RealmEntity> {

    @Override
    public void onOptionsSelected(int options1, RealmEntity option1, int options2, RealmEntity option2, int options3, RealmEntity option3) {
    }

}
