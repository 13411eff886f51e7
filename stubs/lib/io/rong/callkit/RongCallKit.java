/* Stand-in for the Rong CallKit's RongCallKit (not available here): starts a one-to-one call on
 * the in-process call cloud (io.rong.calllib.RongCallClient). In place of a call screen it shows a
 * toast; the call rings until the run answers it or someone hangs up. Safe to call from any thread. */
package io.rong.callkit;

import android.content.Context;
import android.widget.Toast;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.common.MainThread;
import io.rong.imlib.model.Conversation;

public class RongCallKit {
    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        boolean video = mediaType == CallMediaType.CALL_MEDIA_TYPE_VIDEO;
        String callId = RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, targetId,
                video ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO);
        final Context app = context.getApplicationContext();
        final String text = callId == null ? "通话未能发起" : (video ? "正在发起视频通话…" : "正在发起语音通话…");
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
