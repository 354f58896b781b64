// Stand-in for the helpdesk SDK's VisitorInfo: the visitor's details sent along with a message.
package com.hyphenate.helpdesk.model;

public class VisitorInfo extends Content {
    @Override
    public String parentKey() {
        return "weichat";
    }

    @Override
    public String key() {
        return "visitor";
    }

    public VisitorInfo nickName(String nickName) {
        put("userNickname", nickName);
        return this;
    }

    public VisitorInfo name(String name) {
        put("trueName", name);
        return this;
    }

    public VisitorInfo qq(String qq) {
        put("qq", qq);
        return this;
    }

    public VisitorInfo companyName(String companyName) {
        put("companyName", companyName);
        return this;
    }

    public VisitorInfo description(String description) {
        put("description", description);
        return this;
    }

    public VisitorInfo email(String email) {
        put("email", email);
        return this;
    }
}
