// Stand-in for Baidu search's PoiCitySearchOption: a keyword search within one city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Results come in pages of ten; 0 is the first page. */
    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /** The place list has the basic information only, whatever scope asks for. */
    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
