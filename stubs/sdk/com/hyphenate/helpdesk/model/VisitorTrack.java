// Stand-in for the helpdesk SDK's VisitorTrack: the card of the item (here a house) the visitor is looking at.
package com.hyphenate.helpdesk.model;

public class VisitorTrack extends Content {
    @Override
    public String parentKey() {
        return "msgtype";
    }

    @Override
    public String key() {
        return "track";
    }

    public VisitorTrack title(String title) {
        put("title", title);
        return this;
    }

    public VisitorTrack price(String price) {
        put("price", price);
        return this;
    }

    public VisitorTrack desc(String desc) {
        put("desc", desc);
        return this;
    }

    public VisitorTrack imageUrl(String imageUrl) {
        put("img_url", imageUrl);
        return this;
    }

    public VisitorTrack itemUrl(String itemUrl) {
        put("item_url", itemUrl);
        return this;
    }

    public String getTitle() {
        return get("title");
    }

    public String getPrice() {
        return get("price");
    }

    public String getDesc() {
        return get("desc");
    }

    public String getImageUrl() {
        return get("img_url");
    }
}
