/*
 * Works out a device id for the box, first from a system property read by running getprop, then
 * from a value kept in private SharedPreferences. isLST, isDongo, isSupported, isLancherApp and
 * hasBLE all derive their answer from these two sources. Each call re-runs the getprop process
 * rather than caching the result.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class CompactUtils {

    public static boolean isLST(Context context) {
        return context != null && !lstDid(context).isEmpty();
    }

    public static boolean isDongo(Context context) {
        // A stored dongle id counts only when no getprop id is present, so the property source
        // always takes precedence.
        return context != null && !isLST(context) && !dongoDid(context).isEmpty();
    }

    public static boolean isLancherApp(Context context) {
        return isLST(context) ;
    }

    public static boolean isSupported(Context context) {
        String id = xyDid(context);
        return id != null && id.length() > 0;
    }

    public static boolean hasBLE(Context context) {
        return isLST(context);
    }

    /**
     * Returns the getprop id when it is non-empty, otherwise the stored one, which may itself be
     * empty. A null context returns an empty string without touching either source.
     */
    public static String xyDid(Context context) {
        if (context == null) {
            return "";
        }
        String id = lstDid(context);
        if (id.isEmpty()) {
            id = dongoDid(context);
        }
        Log.d("XYDID", id);
        return id;
    }


    public static final String DONGLE_SID   = "DONGLE_SID";


    public static String lstDid(Context context) {
        String text = "";
        try {
            // Runs getprop as a child process and keeps only the first output line. An IOException
            // is printed and leaves the empty default in place.
            Process p = Runtime.getRuntime().exec("getprop tecon.cust_sn");
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            BufferedReader input = new BufferedReader(ir);
            text = input.readLine();
            input.close();
            Log.d("didxy", text);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    public static String dongoDid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "_xi_dongle", Context.MODE_PRIVATE);

        return sp.getString(DONGLE_SID, "");
    }


    public static void storDongoDid(Context context, String sid) {
        Log.d("Dongle_sid", sid + "");

        if (sid == null) {
            sid = "";
        }
        // Removes only the first "0x" found anywhere in the string, so "0x1A2B" becomes "1A2B".
        sid = sid.replaceFirst("0x", "");
        SharedPreferences sp = context.getSharedPreferences(
                "_xi_dongle", Context.MODE_PRIVATE);
        // commit writes synchronously, so the id is stored before this method returns.
        sp.edit().putString(DONGLE_SID, sid).commit();
    }


}
