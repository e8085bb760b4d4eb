/*
 * Response body of getNewsDetail: the news record in news, on top of the base response fields.
 */
package cn.com.elrotor.mobile.xhnmedia.live.bean.benshipin;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.News_list;

/**
 * 本视频详情：一条新闻
 */
public class BenNormalNewsBean extends VocBaseResponse {
    public News_list news;
}
