package com.evnedor.wxhn.gaodemap.poilist.local.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.List;

/**
 * A page of the stores of one kind (生活服务门店列表).
 */
public class LocalPoiBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        public List<Store> list;
    }

    public static class Store {
        public int id;
        public String name;
        public String address;
        /** Key words, separated by full-width commas. */
        public String keys;
        public double latitude;
        public double longitude;
        public String image;
    }
}
