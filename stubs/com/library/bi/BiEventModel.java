// Stand-in for the analytics event model.
package com.library.bi;

public class BiEventModel<T> {
    private String eventName;
    private T properties;
    public void setEventName(String name) { eventName = name; }
    public String getEventName() { return eventName; }
    public void setPropertiesObject(T p) { properties = p; }
    public T getPropertiesObject() { return properties; }
}
