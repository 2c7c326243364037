/*
 * Holds the page name of one page browse event.
 */
package com.drabevik.beyondwifi.bi.track.model;

public class PageBrowseEventModel {
    public String pageBrowseName;

    public void setPageBrowseName(String pageBrowseName) {
        this.pageBrowseName = pageBrowseName;
    }
}
