/*
 * One page of the video list: the rows arrive as News_list items in data.
 */
package cn.com.elrotor.mobile.xhnmedia.video.model;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.News_list;

/**
 * 视频列表：一页新闻
 */
public class XhnVideoListBean extends VocBaseResponse {
    public List<News_list> data;
}
