/* Stand-in for the Rong call SDK's RongCallSession (not available here): one call of the
 * in-process call cloud. activeTime stays 0 while it rings and is set when it is answered. */
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

/**
 * Unlike the real session, which is Parcelable and carries the participants' profiles, this stub
 * has no participant list and is not Parcelable.
 */
public class RongCallSession {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String callerUserId;
    private final String inviterUserId;
    private final String selfUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private final long startTime;
    private volatile long activeTime;

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId,
                    String callerUserId, String selfUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        // The inviter is always the caller here; in the real SDK a group call's inviter can be a
        // member other than the caller.
        this.inviterUserId = callerUserId;
        this.selfUserId = selfUserId;
        this.mediaType = mediaType;
        this.startTime = System.currentTimeMillis();
    }

    public String getCallId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** The other party (private call) or the group. */
    public String getTargetId() {
        return targetId;
    }

    /** Who started the call: this user for an outgoing call. */
    public String getCallerUserId() {
        return callerUserId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }

    /** When the call was answered (epoch millis), 0 while it rings. */
    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
