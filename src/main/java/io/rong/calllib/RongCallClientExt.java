/*
 * Static helpers read the call engine from RongCallManager's private voIPEngine field by
 * reflection, then call it directly to stop the preview, leave the channel, change the channel
 * profile and client role, or set a log file. Each method repeats the lookup, logs the engine's
 * return code, and prints and swallows any exception, so callers get no failure signal.
 */
package io.rong.calllib;

import android.util.Log;

import io.agora.rtc.RtcEngine;
import io.rong.agora.AgoraEngine;
import io.rong.imlib.calllib.IRongCallEngine;

import java.io.File;
import java.lang.reflect.Field;

public class RongCallClientExt {
    public static void stopPreview() {
        try {
            // getDeclaredField throws NoSuchFieldException if RongCallManager has no field of that
            // exact name; the catch absorbs it and nothing is stopped.
            Field field = RongCallManager.class.getDeclaredField("voIPEngine");
            field.setAccessible(true);
            IRongCallEngine voIPEngine = (IRongCallEngine) field.get(RongCallManager.getInstance());
            int ret = voIPEngine.stopPreview();
            Log.d("stopPreview", "ret" + ret);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void leaveChannel(RongCallCommon.CallMediaType callMediaType) {
        try {
            Field field = RongCallManager.class.getDeclaredField("voIPEngine");
            field.setAccessible(true);
            IRongCallEngine voIPEngine = (IRongCallEngine) field.get(RongCallManager.getInstance());
            // equals is called on the argument, so a null media type throws and is caught before
            // leaveChannel runs; only VIDEO stops the preview and disables video first.
            if(callMediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
                RongCallClientExt.stopPreview();
                voIPEngine.disableVideo();
            }
            int ret = voIPEngine.leaveChannel();
            Log.d("leaveChannel", "ret" + ret);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void setChannelProfile2Live() {
        try {
            Field field = RongCallManager.class.getDeclaredField("voIPEngine");
            field.setAccessible(true);
            IRongCallEngine voIPEngine = (IRongCallEngine) field.get(RongCallManager.getInstance());
            int ret = voIPEngine.setChannelProfile(1);
            // field2.get throws if the call engine read above is not an AgoraEngine, leaving the
            // profile already changed but the client role unset.
            Field field2 = AgoraEngine.class.getDeclaredField("voIPEngine");
            field2.setAccessible(true);
            RtcEngine rtcEngine = (RtcEngine) field2.get(voIPEngine);
            rtcEngine.setClientRole(1, "ffff");
            Log.d("setChannelProfile", "ret" + ret);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void debug() {
        try {
            Field field = RongCallManager.class.getDeclaredField("voIPEngine");
            field.setAccessible(true);
            IRongCallEngine voIPEngine = (IRongCallEngine) field.get(RongCallManager.getInstance());
            String path = "/sdcard/log.txt";
            File file = new File(path);
            // createNewFile's result is ignored, and an IOException here ends the method before
            // setLogFile is called.
            if (!file.exists()) {
                file.createNewFile();
            }
            int ret = voIPEngine.setLogFile(path);
            Log.d("setLogFile", "ret" + ret);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
