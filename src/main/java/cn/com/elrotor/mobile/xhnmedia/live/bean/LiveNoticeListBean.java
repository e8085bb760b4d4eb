/*
 * Response body of the notice list call. data may be absent, and LiveNoticeListModel turns that
 * into an empty list.
 */
package cn.com.elrotor.mobile.xhnmedia.live.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

import java.util.List;

/**
 * 直播预告列表的一页
 */
public class LiveNoticeListBean extends VocBaseResponse {
    public List<LiveListViewModel> data;
}
