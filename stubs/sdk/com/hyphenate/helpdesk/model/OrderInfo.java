// Stand-in for the helpdesk SDK's OrderInfo: the card of an order sent along with a message.
package com.hyphenate.helpdesk.model;

public class OrderInfo extends Content {
    @Override
    public String parentKey() {
        return "msgtype";
    }

    @Override
    public String key() {
        return "order";
    }

    public OrderInfo title(String title) {
        put("title", title);
        return this;
    }

    public OrderInfo orderTitle(String orderTitle) {
        put("order_title", orderTitle);
        return this;
    }

    public OrderInfo price(String price) {
        put("price", price);
        return this;
    }

    public OrderInfo desc(String desc) {
        put("desc", desc);
        return this;
    }

    public OrderInfo imageUrl(String imageUrl) {
        put("img_url", imageUrl);
        return this;
    }

    public OrderInfo itemUrl(String itemUrl) {
        put("item_url", itemUrl);
        return this;
    }
}
