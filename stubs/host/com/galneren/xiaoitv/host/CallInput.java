/*
 * Run input "call:<what>": the far side of the call stand-in (io.rong.imkit.StandInRun).
 *   call:answer                               the called party answers the ringing call
 *   call:hangup                               the other party hangs up (or declines) the call
 *   call:ring[:<seconds>]                     lets real time pass (up to 20 s) until a call rings,
 *                                             e.g. the next one of a round the app makes from a thread
 *   call:incoming:<userId>:video|audio        userId calls this box (one-to-one)
 *   call:incoming:group:<groupId>:<userId>:video|audio   a group call from userId
 * A user id given as a bare number gets the app's "u_" prefix (call:incoming:1002:video).
 */
package com.galneren.xiaoitv.host;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.StandInRun;
import io.rong.imlib.model.Conversation;

public class CallInput implements Host.Input {

    @Override
    public void apply(Host host, String args) throws InterruptedException {
        String[] f = args.split(":");
        RongCallSession before = RongCallClient.getInstance().getCallSession();
        boolean done;
        switch (f[0]) {
            case "answer":
                done = StandInRun.remoteAnswer();
                break;
            case "hangup":
                done = StandInRun.remoteHangUp();
                break;
            case "ring":
                long end = System.currentTimeMillis() + 1000 * (f.length > 1 ? Long.parseLong(f[1]) : 20);
                while (!ringing() && System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    host.settle();
                }
                done = ringing();
                before = RongCallClient.getInstance().getCallSession();
                break;
            case "incoming":
                boolean group = "group".equals(f[1]);
                String target = group ? f[2] : ImInput.userId(f[1]);
                String caller = group ? ImInput.userId(f[3]) : target;
                RongCallCommon.CallMediaType media = "video".equals(f[f.length - 1])
                        ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO;
                done = StandInRun.incomingCall(group ? Conversation.ConversationType.GROUP
                        : Conversation.ConversationType.PRIVATE, target, caller, media) != null;
                break;
            default:
                throw new IllegalArgumentException("call: unknown " + args);
        }
        System.out.println("[call] " + args + (!done ? ": no call to act on"
                : before != null ? " (call with " + before.getTargetId()
                        + (before.getActiveTime() > 0 ? ", answered" : ", ringing") + ")" : ""));
    }

    private static boolean ringing() {
        RongCallSession s = RongCallClient.getInstance().getCallSession();
        return s != null && s.getActiveTime() == 0;
    }
}
