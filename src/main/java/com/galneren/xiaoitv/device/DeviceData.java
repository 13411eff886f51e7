/*
 * Stores one data string and its date in a private SharedPreferences file named "xy_" plus the
 * device type. set writes both values only when the data is non-empty and differs from the stored
 * one. get and getDate read them back and return null when nothing is stored, and clear empties
 * the file.
 */
package com.galneren.xiaoitv.device;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceData {

    private String data_key = "_device_data_";

    private String date_key = "_device_date_";

    private String fileName;

    private Context context;

    public DeviceData(Context context, String deviceType) {
        this.context = context;
        this.fileName = "xy_" + deviceType;
    }

    public void set(String data, String date) {
        if (data != null && !data.isEmpty()) {
            // Because an unchanged value is skipped, its date is not rewritten either, so a
            // repeated reading keeps the date it was first stored with.
            if (!data.equals(get())) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                // commit writes synchronously, so a get right after this call already sees the new
                // value.
                sharedPreferences.edit().putString(data_key, data).putString(date_key, date).commit();
            }
        }
    }

    public String get() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(data_key, null);
    }

    public String getDate() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(date_key, null);
    }

    public void clear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }

}
