/*
 * Category list response; each Datum carries id, name, category and extra as plain strings, null
 * when absent.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.List;

/**
 * 目击分类（shortvideo/getCategory、shortVideoNav）的返回
 */
public class ChannelListBean extends VocBaseResponse {
    public List<Datum> data;

    public static class Datum {
        public String id;
        public String name;
        public String category;
        public String extra;
    }
}
