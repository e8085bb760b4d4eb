/*
 * Response body for the hot list; data holds the ranked entries and is null when absent.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel;

/**
 * 24小时热榜：按排名的条目。
 */
public class BenHot24Bean extends VocBaseResponse {
    public List<BenHot24ItemViewModel> data;
}
