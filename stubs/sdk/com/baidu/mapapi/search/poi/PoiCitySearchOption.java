// Stand-in for Baidu search's PoiCitySearchOption: a keyword search within one city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;
    int scope = 1;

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

    /** 1 asks for the basic information only, which is all the place list has. */
    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
