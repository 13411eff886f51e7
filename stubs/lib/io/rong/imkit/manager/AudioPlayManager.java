/* Stand-in for the Rong IMKit's AudioPlayManager (not available here): plays one voice clip at a
 * time through android.media.MediaPlayer. */
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public class AudioPlayManager {
    private static final AudioPlayManager instance = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playingUri;

    public static AudioPlayManager getInstance() {
        return instance;
    }

    public synchronized void startPlay(Context context, Uri uri) {
        stopPlay();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(context, uri);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    stopPlay();
                }
            });
            mp.prepare();
            mp.start();
            player = mp;
            playingUri = uri;
        } catch (Exception e) {
            Log.e("AudioPlayManager", "cannot play " + uri + ": " + e);
            mp.release();
        }
    }

    public synchronized Uri getPlayingUri() {
        return playingUri;
    }

    public synchronized void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.e("AudioPlayManager", "stop: " + e);
            }
            player.release();
            player = null;
            playingUri = null;
        }
    }
}
