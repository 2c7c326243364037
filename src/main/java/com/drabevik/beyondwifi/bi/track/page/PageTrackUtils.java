/*
 * Builds a BiEventModel with the given event name and the element as its properties object, then
 * passes it to Bi.track.
 */
package com.drabevik.beyondwifi.bi.track.page;

import android.content.Context;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;

/**
 * 页面元素点击埋点
 */
public class PageTrackUtils {

    public static void trackElement(Context context, String eventName, String element) {
        BiEventModel<String> model = new BiEventModel<>();
        model.setEventName(eventName);
        model.setPropertiesObject(element);
        Bi.track(model);
    }
}
