package com.galvirix.common.bean;

/**
 * One entry of the search history: what was shown, the ids to search again with, and its kind
 * (tag_key, tag_area, tag_rent, ...).
 */
public class SearchTagBean {
    private String name;
    private String searchId;
    private String regionid;
    private String tag;

    public SearchTagBean(String name, String searchId, String regionid, String tag) {
        this.name = name;
        this.searchId = searchId;
        this.regionid = regionid;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getRegionid() {
        return regionid;
    }

    public String getTag() {
        return tag;
    }
}
