// Stand-in data for the Baidu search service (not part of the Baidu SDK): the small list of places that the
// POI and suggestion searches look through, and from which a located device gets its nearby POIs.
// Coordinates are bd09ll, rounded.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The place table is searched two ways: search keeps the places whose name or address contains the
 * trimmed keyword, where a null or blank keyword matches none and a null or empty city matches
 * every city, while near keeps the places whose DistanceUtil distance from the point is at most
 * the radius and sorts them by that distance.
 */
public final class PlaceList {

    public static final class Place {
        public final String uid;
        public final String name;
        public final String address;
        public final String city;
        public final String district;
        public final LatLng location;

        Place(String uid, String name, String address, String city, String district, double latitude, double longitude) {
            this.uid = uid;
            this.name = name;
            this.address = address;
            this.city = city;
            this.district = district;
            this.location = new LatLng(latitude, longitude);
        }

        public boolean matches(String keyword) {
            return keyword != null && keyword.trim().length() > 0
                    && (name.contains(keyword.trim()) || address.contains(keyword.trim()));
        }
    }

    public static final List<Place> PLACES = Arrays.asList(
            new Place("sh01", "人民广场", "上海市黄浦区人民大道", "上海", "黄浦区", 31.2393, 121.4813),
            new Place("sh02", "陆家嘴", "上海市浦东新区陆家嘴环路", "上海", "浦东新区", 31.2452, 121.5133),
            new Place("sh03", "徐家汇", "上海市徐汇区漕溪北路", "上海", "徐汇区", 31.2013, 121.4431),
            new Place("sh04", "静安寺", "上海市静安区南京西路1686号", "上海", "静安区", 31.2296, 121.4544),
            new Place("sh05", "上海火车站", "上海市静安区秣陵路303号", "上海", "静安区", 31.2558, 121.4624),
            new Place("sh06", "虹桥火车站", "上海市闵行区申贵路1500号", "上海", "闵行区", 31.2002, 121.3271),
            new Place("sh07", "张江高科技园区", "上海市浦东新区张江路", "上海", "浦东新区", 31.2094, 121.6004),
            new Place("sh08", "五角场", "上海市杨浦区淞沪路", "上海", "杨浦区", 31.3054, 121.5207),
            new Place("sh09", "漕河泾开发区", "上海市徐汇区宜山路", "上海", "徐汇区", 31.1750, 121.4061),
            new Place("sh10", "中山公园", "上海市长宁区长宁路780号", "上海", "长宁区", 31.2239, 121.4237),
            new Place("sh11", "世纪公园", "上海市浦东新区锦绣路1001号", "上海", "浦东新区", 31.2173, 121.5516),
            new Place("sh12", "浦东国际机场", "上海市浦东新区启航路900号", "上海", "浦东新区", 31.1505, 121.8150),
            new Place("bj01", "天安门", "北京市东城区长安街", "北京", "东城区", 39.9155, 116.4039),
            new Place("bj02", "中关村", "北京市海淀区中关村大街", "北京", "海淀区", 39.9889, 116.3226),
            new Place("bj03", "北京火车站", "北京市东城区毛家湾胡同甲13号", "北京", "东城区", 39.9090, 116.4336),
            new Place("hz01", "西湖", "杭州市西湖区龙井路1号", "杭州", "西湖区", 30.2494, 120.1551),
            new Place("hz02", "杭州东站", "杭州市上城区天城路1号", "杭州", "上城区", 30.2971, 120.2196));

    /** The places in the city (any city when city is empty) whose name or address contains the keyword. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (place.matches(keyword) && (city == null || city.isEmpty() || place.city.equals(city))) {
                found.add(place);
            }
        }
        return found;
    }

    /** The places within radiusMetres of the point, nearest first. */
    public static List<Place> near(final LatLng point, double radiusMetres) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (DistanceUtil.getDistance(point, place.location) <= radiusMetres) {
                found.add(place);
            }
        }
        java.util.Collections.sort(found, new java.util.Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return found;
    }

    private PlaceList() {
    }
}
