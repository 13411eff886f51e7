/*
 * Provides static helpers for a TV platform: switching the input source to HDMI once per install,
 * logging the picture manager's reproduce rate, building a display-mode transaction for a binder,
 * and force-stopping a fixed package through reflection. Each helper stands alone and shares no
 * state. Only set2HDMI keeps data between calls, in SharedPreferences.
 */
package com.galneren.xiaoitv.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.TvPictureManager;
import com.telteren.android.tvapi.common.vo.TvOsType;

import java.lang.reflect.Method;

public abstract class TvUtils {

    public static void toTv(Context mContext) {
    }

    public static void set2HDMI(Context mContext) {
        try {

            if (TvCommonManager.getInstance() != null) {
                // The "_HDMI_SETED" flag in the private "_HDMISET" preferences makes the switch
                // happen once. After the first successful commit, later calls skip the input
                // change.
                SharedPreferences spp = mContext.getSharedPreferences("_HDMISET", Context.MODE_PRIVATE);
                boolean hasSetHdmi = spp.getBoolean("_HDMI_SETED", false);
                if (!hasSetHdmi) {
                    // The flag is committed before setInputSource runs. If the switch throws, the
                    // catch below logs it and the flag stays set, so no later call retries.
                    spp.edit().putBoolean("_HDMI_SETED", true).commit();
                    TvCommonManager.getInstance()
                            .setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pcr() {
        Log.d("ff", TvPictureManager.getInstance().getReproduceRate() + "");
    }

    public static void rate() {
        // the binder is never obtained, so this transaction is currently disabled
        IBinder surfaceFlinger = null;
        if (surfaceFlinger != null) {
            int width = 1920;
            int height = 1080;
            int timing = 0;
            int overrideScrFreq = 0;
            int _screenFrameDelta = 1;
            long _HDMITXPixelClk = 0;

            Parcel data = Parcel.obtain();
            // The interface token is written first so the receiver can check the descriptor. The
            // six fields follow in a fixed order, which must match the order the receiving side
            // reads them.
            data.writeInterfaceToken("android.ui.SurfaceComposer");
            data.writeInt(width);
            data.writeInt(height);
            data.writeInt(timing);
            data.writeInt(overrideScrFreq);
            data.writeInt(_screenFrameDelta);
            data.writeLong(_HDMITXPixelClk);

            try {
                surfaceFlinger.transact(18, data, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("rate", "e", e);
            }
        }
    }

    public static void killTv(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            Class clazz = Class.forName("android.app.ActivityManager");
            // getMethod finds the public forceStopPackage(String). A missing method, a failed
            // invoke, or a permission error raised inside it all land in the catch below and are
            // only logged.
            Method method = clazz.getMethod("forceStopPackage", String.class);
            method.invoke(mActivityManager, "com.haier.settings");

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TvUtils", "??????", e);
        }
    }

}
