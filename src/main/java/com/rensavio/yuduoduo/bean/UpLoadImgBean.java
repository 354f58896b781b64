/*
 * Holds a head-portrait string, a WX head-portrait string, and a list of background entries. Each
 * entry is a URL, a display order and a title.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class UpLoadImgBean {
    private List<APPCenterHeadBackGroundBean>  APPCenterHeadBackGround;
    private String  HeadPortrait;

    public String getWXHeadPortrait() {
        return WXHeadPortrait;
    }

    public void setWXHeadPortrait(String WXHeadPortrait) {
        this.WXHeadPortrait = WXHeadPortrait;
    }

    /**
     * Declared after its accessors; Java does not depend on field position, so moving it changes
     * nothing.
     */
    private String WXHeadPortrait;

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    /**
     * The parameter differs from the field only in case, so plain assignment without this is
     * unambiguous.
     */
    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public List<APPCenterHeadBackGroundBean> getAPPCenterHeadBackGround() {
        return APPCenterHeadBackGround;
    }

    public void setAPPCenterHeadBackGround(List<APPCenterHeadBackGroundBean> APPCenterHeadBackGround) {
        this.APPCenterHeadBackGround = APPCenterHeadBackGround;
    }

    public  static class APPCenterHeadBackGroundBean {

        private String PUrl;
        /**
         * Nothing here sorts the list by ShowOrder; the list keeps whatever order it was given.
         */
        private int ShowOrder;
        private String Title;

        public String getPUrl() {
            return PUrl;
        }

        public void setPUrl(String PUrl) {
            this.PUrl = PUrl;
        }

        public int getShowOrder() {
            return ShowOrder;
        }

        public void setShowOrder(int ShowOrder) {
            this.ShowOrder = ShowOrder;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }

}
