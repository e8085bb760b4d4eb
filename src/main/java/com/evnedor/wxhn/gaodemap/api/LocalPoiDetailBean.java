/*
 * Holds a store detail response: the base response fields plus data with name, tag, score,
 * address, phone text, coordinates and pictures.
 */
package com.evnedor.wxhn.gaodemap.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.List;

/**
 * A store's details (生活服务门店详情).
 */
public class LocalPoiDetailBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        public int id;
        public String name;
        public String tag;
        /**
         * A boxed Float can be null; the double coordinates cannot.
         */
        public Float score;
        public String address;
        /** Phone numbers, separated by commas or semicolons. */
        public String tel;
        public double lat;
        public double lng;
        public List<Pic> pics;
    }

    public static class Pic {
        public String name;
        public String url;
    }
}
