/*
 * Holds a metro line's name and station list. The line and each station carry their own
 * currentSelect flag, so the filter can mark a line and a station separately. Stations keep their
 * coordinates as strings, so a caller must parse them before using them as numbers.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

/**
 * A metro line of the location filter (API 1005) with its stations.
 */
public class SubwayBean {

    private String Name;
    private List<Station> StationList;
    private boolean currentSelect;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<Station> getStationList() {
        return StationList;
    }

    public boolean isCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(boolean currentSelect) {
        this.currentSelect = currentSelect;
    }

    /**
     * A station has no setter for its name or coordinates; only its selection can change.
     */
    public static class Station {

        private String Name;
        private String Lat;
        private String Lon;
        private boolean currentSelect;

        public String getName() {
            return Name;
        }

        public String getLat() {
            return Lat;
        }

        public String getLon() {
            return Lon;
        }

        public boolean isCurrentSelect() {
            return currentSelect;
        }

        public void setCurrentSelect(boolean currentSelect) {
            this.currentSelect = currentSelect;
        }
    }
}
