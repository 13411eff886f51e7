/* Stand-in for Agora's RtcEngine (not available here): the audio/video media engine of a call.
 * There is no media here; it keeps the state it is put in (channel, video, preview, channel
 * profile, client role) and appends each change to the log file when one is set. Methods return
 * 0, or -1 when the engine is not in a state to do it. */
package io.agora.rtc;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Unlike Agora's RtcEngine, which is abstract and obtained through RtcEngine.create with a
 * context, an app id and an event handler, this stub is a plain class made by its default
 * constructor and reports no events to anyone.
 */
public class RtcEngine {
    private String channel;
    private boolean videoEnabled;
    private boolean previewing;
    private int channelProfile;
    private int clientRole;
    private String logFile;

    public synchronized int joinChannel(String channelId, String userId) {
        if (channel != null) return -1;
        channel = channelId;
        log("joinChannel " + channelId + " as " + userId);
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) return -1;
        log("leaveChannel " + channel);
        channel = null;
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        log("enableVideo");
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        log("disableVideo");
        return 0;
    }

    public synchronized int startPreview() {
        if (!videoEnabled) return -1;
        previewing = true;
        log("startPreview");
        return 0;
    }

    public synchronized int stopPreview() {
        if (!previewing) return -1;
        previewing = false;
        log("stopPreview");
        return 0;
    }

    /** 0 communication, 1 live broadcasting. */
    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        log("setChannelProfile " + profile);
        return 0;
    }

    /** 1 broadcaster, 2 audience; permissionKey is kept only in the log. */
    public synchronized int setClientRole(int role, String permissionKey) {
        clientRole = role;
        log("setClientRole " + role + " " + permissionKey);
        return 0;
    }

    public synchronized int setLogFile(String path) {
        logFile = path;
        log("setLogFile " + path);
        return 0;
    }

    public synchronized String getChannel() {
        return channel;
    }

    public synchronized boolean isVideoEnabled() {
        return videoEnabled;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    public synchronized int getChannelProfile() {
        return channelProfile;
    }

    public synchronized int getClientRole() {
        return clientRole;
    }

    private void log(String line) {
        Log.d("RtcEngine", line);
        if (logFile == null) return;
        try (FileWriter w = new FileWriter(logFile, true)) {
            w.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            Log.e("RtcEngine", "log file " + logFile + ": " + e);
        }
    }
}
