/* Part of the in-process stand-in for the Rong IM / call cloud (not available here): every SDK
 * callback is posted to the main looper, as the real SDK answers asynchronously. */
package io.rong.common;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
