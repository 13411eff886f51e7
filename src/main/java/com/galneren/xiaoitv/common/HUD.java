/*
 * Reports an error by writing the throwable's message to the debug log, tagged with this class's
 * simple name.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.util.Log;

public final class HUD {


    public static void hanlderError(Context context, Throwable e) {
        Log.d(HUD.class.getSimpleName(), String.valueOf(e.getMessage()));
    }

}
