package com.common.net.utils;

import okhttp3.HttpUrl;

/**
 * Splits a full url into the host part (a Retrofit base url) and the rest.
 */
public class HostUtils {

    /** "http://host:port/a/b.pdf" gives "http://host:port/". */
    public static String getHost(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        return httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port() + "/";
    }

    /** "http://host:port/a/b.pdf?x=1" gives "a/b.pdf?x=1", relative to getHost(url). */
    public static String getUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String path = httpUrl.encodedPath().substring(1);
        String query = httpUrl.encodedQuery();
        return query == null ? path : path + "?" + query;
    }
}
