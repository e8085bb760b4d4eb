/*
 * Holds one collection video and the collection it belongs to, plus ListBean, which wraps a page
 * of them. The item class and its nested collection classes implement Serializable; ListBean
 * extends the base response instead.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import java.io.Serializable;
import java.util.List;

/**
 * 视频合集中的一条视频（news）及其所属合集（collectionVideo）
 */
public class XhnRmtCollectionVideoData implements Serializable {
    public News_list news;
    public CollectionVideo collectionVideo;

    /** 视频所属合集：inCollection 为 true 时 data 为该合集 */
    public static class CollectionVideo implements Serializable {
        /**
         * A boxed Boolean, so it can be null as well as true or false.
         */
        public Boolean inCollection;
        public Collection data;
    }

    public static class Collection implements Serializable {
        public String id;
        public String title;
        public String pic;
        public String url;
    }

    /** 合集视频列表接口的返回（一页） */
    public static class ListBean extends VocBaseResponse {
        public List<XhnRmtCollectionVideoData> data;
    }
}
