/* Stand-in for the iFlytek SDK's FlowerCollector usage statistics (not available here): logs each
 * event and counts it in this process. */
package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FlowerCollector {

    private static final Map<String, Integer> sCounts = new HashMap<>();

    /**
     * Counts and logs the event only in this process, whereas the iFlytek SDK's collector gathers
     * usage statistics for upload.
     */
    public static synchronized void onEvent(Context context, String eventId) {
        Integer n = sCounts.get(eventId);
        sCounts.put(eventId, n == null ? 1 : n + 1);
        Log.i("FlowerCollector", "event " + eventId);
    }

    public static synchronized int getEventCount(String eventId) {
        Integer n = sCounts.get(eventId);
        return n == null ? 0 : n;
    }
}
