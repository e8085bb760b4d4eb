// The place list of the Baidu Search stand-ins (not an SDK class): Baidu's place data can't be had here, so the geocoder (GeoCoder) and
// the place search (PoiSearch) answer from these places around 长沙's 五一广场: name, address, category tag, point (bd09ll).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {
    private static final String CITY = "长沙市";
    private static final Object[][] PLACES = {
            {"五一广场", "长沙市芙蓉区五一大道与黄兴中路交汇处", "旅游景点;广场", 28.1959, 112.9770},
            {"湘菜馆（五一广场店）", "长沙市芙蓉区五一大道389号", "美食;湘菜", 28.1959, 112.9770},
            {"五一广场地铁站", "长沙市芙蓉区五一大道与黄兴中路交汇处地下", "交通设施;地铁站", 28.1962, 112.9765},
            {"黄兴路步行街", "长沙市天心区黄兴南路", "购物;商圈", 28.1925, 112.9774},
            {"米粉店（坡子街店）", "长沙市天心区坡子街128号", "美食;小吃", 28.1935, 112.9712},
            {"坡子街", "长沙市天心区坡子街", "美食;小吃街", 28.1912, 112.9738},
            {"太平街", "长沙市天心区太平街", "旅游景点;历史街区", 28.1930, 112.9720},
            {"芙蓉广场", "长沙市芙蓉区五一大道与芙蓉中路交汇处", "旅游景点;广场", 28.1963, 112.9862},
            {"杜甫江阁", "长沙市天心区湘江中路二段", "旅游景点;文物古迹", 28.1910, 112.9686},
            {"天心阁", "长沙市天心区天心路17号", "旅游景点;文物古迹", 28.1872, 112.9803},
            {"湖南省博物馆", "长沙市开福区东风路50号", "文化场馆;博物馆", 28.2124, 112.9918},
            {"橘子洲景区", "长沙市岳麓区橘子洲", "旅游景点;风景区", 28.1786, 112.9593},
            {"开福寺", "长沙市开福区开福寺路", "旅游景点;寺庙", 28.2195, 112.9862},
            {"长沙火车站", "长沙市芙蓉区车站北路", "交通设施;火车站", 28.1956, 113.0130},
            {"岳麓书院", "长沙市岳麓区麓山南路", "旅游景点;文物古迹", 28.1826, 112.9376},
    };

    private StandInPlaces() {
    }

    /** Every place, in the list's order (a new PoiInfo each, with its tag in the details). */
    public static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            PoiInfo info = new PoiInfo();
            info.uid = "standin-" + (i + 1);
            info.name = (String) PLACES[i][0];
            info.address = (String) PLACES[i][1];
            info.city = CITY;
            info.location = new LatLng((Double) PLACES[i][3], (Double) PLACES[i][4]);
            info.poiDetailInfo = new PoiDetailInfo();
            info.poiDetailInfo.setTag((String) PLACES[i][2]);
            places.add(info);
        }
        return places;
    }

    /** The places within radius metres of point, nearest first, each with its distance in its details. */
    public static List<PoiInfo> around(LatLng point, int radius) {
        List<PoiInfo> places = new ArrayList<>();
        for (PoiInfo info : all()) {
            int distance = (int) Math.round(distance(point, info.location));
            if (distance <= radius) {
                info.poiDetailInfo.setDistance(distance);
                places.add(info);
            }
        }
        places.sort((a, b) -> Integer.compare(a.poiDetailInfo.getDistance(), b.poiDetailInfo.getDistance()));
        return places;
    }

    /** Whether the place's name, address or category holds the word. */
    public static boolean matches(PoiInfo info, String word) {
        return info.name.contains(word) || info.address.contains(word) || info.poiDetailInfo.getTag().contains(word);
    }

    /** Page pageNum (counted from 0, as the SDK counts) of pageCapacity places. */
    public static List<PoiInfo> page(List<PoiInfo> places, int pageNum, int pageCapacity) {
        int from = Math.min(places.size(), pageNum * pageCapacity);
        return new ArrayList<>(places.subList(from, Math.min(places.size(), from + pageCapacity)));
    }

    /** Metres between two points on the earth's mean sphere (haversine). */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }
}
