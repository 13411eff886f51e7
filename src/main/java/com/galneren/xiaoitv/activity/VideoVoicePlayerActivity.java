/*
 * Plays the audio URL from the "coverUrl" extra with a MediaPlayer, over an image loaded through
 * Glide. It shows the track length, and it swaps a finished icon and a loading indicator to mark
 * the playback state. The OK and Enter keys act as play and pause, and they rebuild the player
 * when it is null. onPause releases the player, so after the screen returns, playback starts again
 * only when OK is pressed.
 */
package com.galneren.xiaoitv.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;

public class VideoVoicePlayerActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.mainImageView)
    ImageView mainImageView;

    @BindView(R.id.voi_finish)
    ImageView mVoiFinish;

    @BindView(R.id.time)
    TextView timeTxt;

    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;

    private String voiceUrl, imageUrl;
    /**
     * Null after onPause or a failed source. initMediaPlayer needs a fresh, non-null player, so
     * the key handler creates one before calling it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_player);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null here, because the bundle is dereferenced without a check.
        voiceUrl = bundle.getString("coverUrl");
        imageUrl = bundle.getString("url");
        setTitle("");
        // The "url" extra is the image shown, and "coverUrl" the audio source.
        GlideLoader.displayTmb(this, mainImageView, imageUrl);
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        try {
            mediaPlayer.setDataSource(voiceUrl);
            // prepare runs synchronously, so the calling thread waits until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            int time = mediaPlayer.getDuration();
            // getDuration is in milliseconds and is formatted as minutes and seconds, so 95000
            // gives "01:35". "00:00" is passed as the fallback.
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            Utils.injectTextDefalut(timeTxt, "" + sdf.format(time), "00:00");

        } catch (Exception e) {
            e.printStackTrace();
            // A source that cannot be played leaves no player for the keys to drive (OK tries it
            // again), and shows as finished.
            mediaPlayer.release();
            mediaPlayer = null;
            mVoiFinish.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            return;
        }
        // The listener is set only after a successful start. Completion shows the finished icon
        // but keeps the player, so OK then calls start on it again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVoiFinish.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        //释放
        GSYVideoPlayer.releaseAllVideos();
        // The player may already be null after a failed source or an earlier pause.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (mediaPlayer == null) {
                // The player released on leaving the screen, or dropped when its source failed, is
                // made again and plays from the start.
                mVoiFinish.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                mediaPlayer = new MediaPlayer();
                initMediaPlayer();
            } else if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                mVoiFinish.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
            } else {
                // Pausing shows the same finished icon that completion uses.
                mediaPlayer.pause();
                mVoiFinish.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
            }
        }
        // OK and Enter are still passed to the superclass, and its result is returned for every
        // key.
        return super.onKeyUp(keyCode, event);
    }
}
