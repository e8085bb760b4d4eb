/*
 * One page of witness videos: data.list holds the items, and the other fields are sent back when
 * asking for the next page.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.beans.Witness;

import java.util.ArrayList;

/**
 * 目击视频列表（shortvideo/getList、myList、searchUser）的返回
 */
public class WitnessVideoListBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        /** 列表标题，下一页请求时回传 */
        public String title;
        public String dataId;
        public ArrayList<Witness> list;
        /** 首页返回，翻页时回传 */
        public String lastId;
        /** 下一页的起始 id（v5 接口与旧接口各一个字段）；hasMoreFlag 非 0 表示还有下一页 */
        public String nextPageIdV5;
        public String nextPageIdLegacy;
        /**
         * An int, so when it is never set it stays at the Java default 0, which means there is no
         * further page.
         */
        public int hasMoreFlag;
    }
}
