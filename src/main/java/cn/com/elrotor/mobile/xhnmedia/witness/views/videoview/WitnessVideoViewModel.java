/*
 * Holds display data for one witness item plus its upvote state. The upvote state is kept in
 * shared preferences under the item id. upvoteNum is the server's count; upvoteCount is the count
 * shown.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.videoview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

public class WitnessVideoViewModel extends BaseViewModel {

    public String addTime, avatar, className, picture, title, id, content, contentTag, location,
            userName, userId, classId, dataId;

    public int upvoteNum;
    public ObservableField<Integer> upvoteCount = new ObservableField<Integer>(0);
    public boolean isJing, isTop, isVip;

    public ObservableBoolean upvoted = new ObservableBoolean(false);

    /**
     * Example: a server count of 5 shows 6 after upvote, and the id is recorded as upvoted.
     */
    public void upvote() {
        SharedPreferencesTools.setWitnessUpvoted(id);
        upvoted.set(true);
        upvoteCount.set(upvoteCount.get() + 1);
    }

    /**
     * When the id is stored as upvoted, the count shown is rebuilt as upvoteNum + 1, so 5 shows as
     * 6 again after rebinding. Otherwise upvoteCount is left as it is.
     */
    public void refreshUpvoted() {
        upvoted.set(SharedPreferencesTools.isWitnessUpvoted(id));
        if (upvoted.get() == true) {
            upvoteCount.set(upvoteNum + 1);
        }
    }
}
