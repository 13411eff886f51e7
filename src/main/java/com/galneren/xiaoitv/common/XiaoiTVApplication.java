/*
 * Initialises RongIM once per process: it registers the six custom message classes and the two
 * item providers, runs RongIms.init, and sends three call events to MessageBoxDlg.voipMessage.
 * Those events are a call received, a call connected and a call disconnected. The instance is kept
 * in a static field for me(). The call helpers ask RongCallClient for its session on every call,
 * so they act on whatever call the client holds at that moment and do nothing when it holds none.
 */
package com.galneren.xiaoitv.common;

import android.app.Application;
import android.content.Context;

import com.galneren.xiaoitv.rong.CustomizeBPMessage;
import com.galneren.xiaoitv.rong.CustomizeBPMessageItemProvider;
import com.galneren.xiaoitv.rong.CustomizeBQMessage;
import com.galneren.xiaoitv.rong.CustomizeBQMessageItemProvider;
import com.galneren.xiaoitv.rong.CustomizeBSMessage;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeTipMessage;
import com.galneren.xiaoitv.rong.CustomizeVPMessage;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongIM;

/**
 * Application: sets up RongIM with the custom health / media / tip message types and the two
 * health card providers, the RongIms glue, and gives the side bar the call going on (shown there,
 * accepted with starCall and hung up with stopCall).
 */
public class XiaoiTVApplication extends Application {

    /**
     * Set in onCreate; null until the application object has been created.
     */
    private static XiaoiTVApplication me;

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;

        RongIM.init(this);
        // Only BP and BQ get an item provider below; the other four types are registered as
        // message classes only.
        RongIM.registerMessageType(CustomizeBPMessage.class);
        RongIM.registerMessageType(CustomizeBQMessage.class);
        RongIM.registerMessageType(CustomizeBSMessage.class);
        RongIM.registerMessageType(CustomizeMPMessage.class);
        RongIM.registerMessageType(CustomizeVPMessage.class);
        RongIM.registerMessageType(CustomizeTipMessage.class);
        RongIM.registerMessageTemplate(new CustomizeBPMessageItemProvider());
        RongIM.registerMessageTemplate(new CustomizeBQMessageItemProvider());

        // Providers and the receive listener are registered once, with the application context.
        RongIms.init(this);

        // All three callbacks drop their session argument, and voipMessage takes no parameters.
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession session) {
                MessageBoxDlg.voipMessage();
            }
        });
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallConnected(RongCallSession session) {
                MessageBoxDlg.voipMessage();
            }

            @Override
            public void onCallDisconnected(RongCallSession session) {
                MessageBoxDlg.voipMessage();
            }
        });
    }

    public static XiaoiTVApplication me() {
        return me;
    }

    /**
     * The call going on, incoming or started here (RongCallKit), from the moment it rings until
     * either side hangs up. Null otherwise.
     */
    public static RongCallSession getCallSession() {
        // Not cached: each call reads the client's current session.
        return RongCallClient.getInstance().getCallSession();
    }

    /**
     * Accepts the ringing call.
     */
    public static void starCall(Context context) {
        // The session is read once into a local, so the null check and acceptCall use the same
        // object. With no call, nothing happens.
        RongCallSession callSession = getCallSession();
        if (callSession != null) {
            RongCallClient.getInstance().acceptCall(callSession.getCallId());
        }
    }

    /**
     * Hangs up the call.
     */
    public void stopCall() {
        // Instance method, unlike starCall, so callers reach it through an instance such as me().
        // It has the same null guard as starCall.
        RongCallSession callSession = getCallSession();
        if (callSession != null) {
            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
        }
    }
}
