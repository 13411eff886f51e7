/* Stand-in for the Rong call SDK's RongCallClient (not available here). The call cloud is
 * in-process: one call at a time, outgoing (started by RongCallKit) or incoming (given by a run
 * through io.rong.imkit.StandInRun). A call rings until either side answers it (activeTime set,
 * media engine joins the channel) and lasts until either side hangs up; getCallSession returns it
 * until then. Listeners are called on the main looper. */
package io.rong.calllib;

import android.util.Log;

import java.util.UUID;

import io.rong.common.MainThread;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.calllib.IRongCallEngine;
import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final String TAG = "RongCallClient";
    private static final RongCallClient instance = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;

    private IRongCallListener callListener;
    private RongCallSession session;

    public static RongCallClient getInstance() {
        return instance;
    }

    public static synchronized void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    public synchronized void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    /** The ringing or active call, or null. */
    public synchronized RongCallSession getCallSession() {
        return session;
    }

    /** Starts ringing targetId as the logged-in user; null when not connected or already in a call. */
    public synchronized String startCall(Conversation.ConversationType type, String targetId,
                                         RongCallCommon.CallMediaType mediaType) {
        // The real startCall also takes the list of invited user ids and an extra string; this
        // stub rings targetId alone.
        String self = RongIMClient.getCurrentUserId();
        if (self == null || session != null) {
            Log.e(TAG, "startCall refused: " + (self == null ? "not connected" : "busy"));
            return null;
        }
        session = new RongCallSession(UUID.randomUUID().toString(), type, targetId, self, self, mediaType);
        Log.d(TAG, "calling " + targetId + " " + mediaType);
        return session.getCallId();
    }

    /** Answers the ringing incoming call. */
    public void acceptCall(String callId) {
        answer(callId);
    }

    /** Ends the call (ringing or active). */
    public void hangUpCall(String callId) {
        end(callId);
    }

    /** Run side: a call arriving from callerUserId; null when already in a call. */
    public RongCallSession receiveCall(Conversation.ConversationType type, String targetId, String callerUserId,
                                       RongCallCommon.CallMediaType mediaType) {
        final RongCallSession incoming;
        final IRongReceivedCallListener listener;
        synchronized (this) {
            if (session != null) {
                return null;
            }
            incoming = new RongCallSession(UUID.randomUUID().toString(), type, targetId, callerUserId,
                    RongIMClient.getCurrentUserId(), mediaType);
            session = incoming;
        }
        synchronized (RongCallClient.class) {
            listener = receivedCallListener;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onReceivedCall(incoming);
            }
        });
        return incoming;
    }

    /** Run side: the other party answers the current call. False when there is none or it is active. */
    public boolean remoteAccept() {
        RongCallSession current = getCallSession();
        return current != null && answer(current.getCallId());
    }

    /** Run side: the other party hangs up the current call. False when there is none. */
    public boolean remoteHangUp() {
        RongCallSession current = getCallSession();
        return current != null && end(current.getCallId());
    }

    private boolean answer(String callId) {
        final RongCallSession current;
        final IRongCallListener listener;
        synchronized (this) {
            current = session;
            if (current == null || !current.getCallId().equals(callId) || current.getActiveTime() > 0) {
                return false;
            }
            current.setActiveTime(System.currentTimeMillis());
            listener = callListener;
        }
        IRongCallEngine engine = RongCallManager.getInstance().engine();
        engine.joinChannel(current.getCallId(), current.getSelfUserId());
        if (current.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
            engine.enableVideo();
            engine.startPreview();
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCallConnected(current);
            }
        });
        return true;
    }

    private boolean end(String callId) {
        final RongCallSession current;
        final IRongCallListener listener;
        synchronized (this) {
            current = session;
            if (current == null || !current.getCallId().equals(callId)) {
                return false;
            }
            session = null;
            listener = callListener;
        }
        if (current.getActiveTime() > 0) {
            IRongCallEngine engine = RongCallManager.getInstance().engine();
            if (current.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
                engine.stopPreview();
                engine.disableVideo();
            }
            engine.leaveChannel();
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCallDisconnected(current);
            }
        });
        return true;
    }
}
