/*
 * Pairs an id with a link name and a link address, all Strings with plain accessors; nothing
 * checks that the address is a well-formed link or that the id is numeric.
 */
package com.rensavio.yuduoduo.bean;

public class JdBean {
    private String Id;
    private String LinkName;//名称
    private String LinkAddress;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String LinkName) {
        this.LinkName = LinkName;
    }

    public String getLinkAddress() {
        return LinkAddress;
    }

    public void setLinkAddress(String LinkAddress) {
        this.LinkAddress = LinkAddress;
    }



}
