/*
 * Maps each click event type to its string event name.
 */
package com.drabevik.beyondwifi.bi.track.page;

public enum PageClickType {
    APP_CLICK("app_click");

    private final String eventName;

    PageClickType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
