/*
 * Plain data for one entry in the left list of the subscription page, read by
 * DingyueParentAdapter.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.bean;

/**
 * 频道订阅页左侧的一项：“我的频道”或一个频道分类
 */
public class DingyueParent {
    public String title;
    /** 1：其中有置顶的频道 */
    public int pinnedFlag;

    public void setPinnedFlag(int pinnedFlag) {
        this.pinnedFlag = pinnedFlag;
    }
}
