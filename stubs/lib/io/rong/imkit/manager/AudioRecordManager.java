/* Stand-in for the Rong IMKit's AudioRecordManager (not available here): records the
 * microphone with android.media.MediaRecorder (AMR) into a file of the app's cache, telling the
 * user by a toast, and on stopRecord sends the clip to the conversation as a VoiceMessage. If the
 * recorder cannot start, the file stays empty and the clip is still sent with its length. */
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

public class AudioRecordManager {
    private static final String TAG = "AudioRecordManager";
    private static final AudioRecordManager instance = new AudioRecordManager();

    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private Conversation.ConversationType type;
    private String targetId;

    public static AudioRecordManager getInstance() {
        return instance;
    }

    /** rootView: any view of the screen the recording is made on. */
    public void startRecord(View rootView, Conversation.ConversationType conversationType, String targetId) {
        if (file != null) {
            return;
        }
        Context context = rootView.getContext();
        this.type = conversationType;
        this.targetId = targetId;
        this.file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        this.startTime = System.currentTimeMillis();
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
            recorder = r;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recorder did not start: " + e);
            r.release();
            try {
                file.createNewFile();
            } catch (IOException io) {
                Log.e(TAG, "cannot create " + file + ": " + io);
            }
        }
        Toast.makeText(context, "正在录音，松开发送", Toast.LENGTH_SHORT).show();
    }

    public void stopRecord() {
        if (file == null) {
            return;
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "recorder stop: " + e);
            }
            recorder.release();
            recorder = null;
        }
        int seconds = (int) Math.max(1, Math.round((System.currentTimeMillis() - startTime) / 1000.0));
        VoiceMessage voice = VoiceMessage.obtain(Uri.fromFile(file), seconds);
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, voice), null);
        file = null;
    }
}
