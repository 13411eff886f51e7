/* Stand-in for the iFlytek speech SDK's SpeechUtility (the SDK is not available here): the
 * process-wide setup; keeps the "key=value,key=value" parameters it is created with (e.g. appid). */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    private final Context mContext;
    private final Map<String, String> mParams = new HashMap<>();

    private SpeechUtility(Context context, String params) {
        mContext = context.getApplicationContext();
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    mParams.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /**
     * Only stores the parsed pairs; the iFlytek SDK's createUtility also sets up its speech
     * services with the given appid.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(context, params);
        return sUtility;
    }

    public static synchronized SpeechUtility getUtility() {
        return sUtility;
    }

    public String getParameter(String key) {
        return mParams.get(key);
    }

    public Context getContext() {
        return mContext;
    }
}
