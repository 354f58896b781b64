// Stand-in for Baidu search's CityInfo: another city where the keyword was found, and how many places it has there.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
