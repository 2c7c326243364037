/*
 * Maps each tracked event to the string name used when it is sent.
 */
package com.drabevik.beyondwifi.bi.track;

public enum EventType {
    PAGE_BROWSE("page_browse");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
