/* Part of the in-process stand-in for the Rong IM / call cloud and Agora (not available here):
 * the run's input hooks, i.e. what the far side of the cloud would do. Everything the app is told
 * about (listeners, callbacks) arrives on the main looper afterwards, so a run idles the main
 * looper after calling a hook. */
package io.rong.imkit;

import java.nio.charset.Charset;
import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class StandInRun {

    /** Connecting with this token will fail with onTokenIncorrect (until reset). */
    public static void refuseToken(String token) {
        RongIMClient.refuseToken(token);
    }

    /**
     * The app's server that issues IM tokens (user/imtoken): connecting with a token logs in as
     * the IM user issuer names for it, and fails with onTokenIncorrect where it names none.
     */
    public static void setTokenIssuer(RongIMClient.TokenIssuer issuer) {
        RongIMClient.setTokenIssuer(issuer);
    }

    /**
     * A message from senderUserId arrives in the conversation (type, targetId): for PRIVATE the
     * target is the sender, for GROUP the group id. It is stored (and counted unread when its
     * @MessageTag says so), shown in an open conversation, and given to the app's
     * OnReceiveMessageListener.
     */
    public static Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         MessageContent content) {
        return RongIMClient.receive(type, targetId, senderUserId, content);
    }

    /**
     * Same as receiveMessage, with the body given as it travels: the @MessageTag value of a
     * registered type (e.g. "RC:TxtMsg", "XY:BpMsg") and its JSON. Null for an unregistered type.
     */
    public static Message receiveEncodedMessage(Conversation.ConversationType type, String targetId,
                                                String senderUserId, String objectName, String json) {
        MessageContent content = RongIMClient.decode(objectName, json.getBytes(Charset.forName("UTF-8")));
        return content == null ? null : RongIMClient.receive(type, targetId, senderUserId, content);
    }

    /** The stored messages of a conversation, oldest first (what the app sent and received). */
    public static List<Message> messages(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getHistoryMessages(type, targetId);
    }

    /**
     * callerUserId calls this user (PRIVATE: targetId is the caller; GROUP: the group id). The
     * call rings (getCallSession returns it, the received-call listener is told) until the app
     * accepts or hangs up, or remoteHangUp. Null when a call is already going on.
     */
    public static RongCallSession incomingCall(Conversation.ConversationType type, String targetId,
                                               String callerUserId, RongCallCommon.CallMediaType mediaType) {
        return RongCallClient.getInstance().receiveCall(type, targetId, callerUserId, mediaType);
    }

    /** The other party answers the ringing call (its activeTime is set). False if nothing rings. */
    public static boolean remoteAnswer() {
        return RongCallClient.getInstance().remoteAccept();
    }

    /** The other party hangs up (or declines) the current call. False if there is none. */
    public static boolean remoteHangUp() {
        return RongCallClient.getInstance().remoteHangUp();
    }

    /**
     * Forgets the cloud's state: connection, refused tokens, messages, unread counts, cached
     * user and group info, and any call. Registered types, providers and listeners stay.
     */
    public static void reset() {
        RongIMClient.reset();
        RongIM.clearCaches();
        // A call going on at reset is ended through remoteHangUp, so the app's call listener still
        // gets onCallDisconnected on the main looper, and an answered call's engine leaves its
        // channel.
        remoteHangUp();
    }
}
