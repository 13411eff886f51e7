/*
 * Plays one audio item whose URL, cover image, title and author arrive as Intent extras. onCreate
 * re-encodes the URL's file name, fills the views and starts playback through the GSY player. It
 * also starts a self-repeating one-second poll on the handler that resets the play icon and hides
 * the indicator once playback auto-completes. The prepared callback writes the duration text,
 * starts the countdown and sets the seek bar range. Center or Enter key presses pause, resume or
 * restart according to the player state, and the lifecycle methods keep the player, countdown and
 * poll in step.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.listener.SamlpePlayerCallback;
import com.galneren.xiaoitv.view.TextViewCountDown;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PlayAudioPlayerActivity extends XiaoiTVSwitchActivity  {
    @BindView(R.id.audio_img)
    ImageView audio_img;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.audio_title)
    TextView audio_title;
    @BindView(R.id.audio_expert)
    TextView audio_expert;
    @BindView(R.id.audio_time)
    TextViewCountDown audio_time;
    @BindView(R.id.audio_txt)
    TextView audio_txt;
    @BindView(R.id.gsyPlayer)
    StandardGSYVideoPlayer mPlayer;
    @BindView(R.id.play_icon)
    ImageView play_icon;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    private String audio_id;
    private String img;
    private String title;
    private String expert;
    private String url;
    /**
     * Created during construction on the activity's thread, so the posted poll runs on that
     * thread's looper.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_audio_player_activity);
        ButterKnife.bind(this);
        setTitle("所依娱乐");
        Intent intent = getIntent();
        audio_id = intent.getStringExtra("audio_id");
        img = intent.getStringExtra("img");
        title = intent.getStringExtra("title");
        expert = intent.getStringExtra("expert");
        url = intent.getStringExtra("url");
        if (url != null) {
            // URL-encode the last path segment (file name); one already encoded stays as it is
            try {
                int last = url.lastIndexOf("/");
                String fix = url.substring(0, last);
                // A URL ending in "/" has an empty tail and is left unchanged.
                if (last < url.length() - 1) {
                    String tail = url.substring(last + 1);
                    url = fix + "/" + URLEncoder.encode(Uri.decode(tail), "utf8").replace("+", "%20");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        GlideLoader.displayTmb(this, audio_img, img);
        Utils.injectTextDefalut(audio_title, title, "");
        // A null author passes null instead of the bare "作者：" prefix.
        Utils.injectTextDefalut(audio_expert, expert == null ? null : "作者：" + expert, "");
        Utils.injectTextDefalut(audio_txt, "时长：", "");
        audio_time.setSeek_bar(seek_bar);
        // Playback starts only for a non-empty URL, but the poll below is scheduled either way.
        if (!TextUtils.isEmpty(url)) play();

        Runnable eachSecond=new Runnable() {
            @Override
            public void run() {
                // A completed track is only detected by this poll, so the icon can lag the real
                // end by up to one second.
                if(mPlayer.getCurrentState()==GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE){
                    play_icon.setImageResource(R.drawable.play_icon);
                    indicator.setVisibility(View.GONE);
                }
                // The runnable reschedules itself. It keeps running until onDestroy removes all of
                // the handler's callbacks.
                handler.postDelayed(this, 1000);//1000为1s
            }
        };
        handler.postDelayed(eachSecond,1000);//开始计时

    }

    /**
     * Sets the URL with MediaCodec decoding enabled, registers the prepared callback and starts
     * playback. A restart after completion calls this again, which registers a new callback.
     */
    private void play() {
        GSYVideoType.enableMediaCodec();
        mPlayer.setUp(url, true, null, "");
        mPlayer.setVideoAllCallBack(new SamlpePlayerCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Duration is in milliseconds and is cut to whole seconds. For example, 125000 ms
                // gives 125 s, which splits into "2" and "5" and pads to "02:05". A length of 100
                // minutes or more keeps three minute digits.
                int time = mPlayer.getDuration() / 1000;
                audio_time.setTime(time);
                String fen = String.valueOf(time / 60);
                String miao = String.valueOf(time % 60);
                if (fen.length() == 1) {
                    fen = "0" + fen;
                }
                if (miao.length() == 1) {
                    miao = "0" + miao;
                }
                audio_time.setText(fen + ":" + miao);
                audio_time.beginRun();
                play_icon.setImageResource(R.drawable.pause_icon);
                // The seek bar range is in whole seconds, the same unit as the countdown time.
                seek_bar.setMax(mPlayer.getDuration() / 1000);
            }
        });
        mPlayer.startPlayLogic();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the completed, paused and playing states react. Any other state ignores the key,
        // and every key still reaches super.
        if(keyCode==KeyEvent.KEYCODE_DPAD_CENTER||keyCode==KeyEvent.KEYCODE_ENTER){
            if(mPlayer.getCurrentState()==GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE){
                play_icon.setImageResource(R.drawable.pause_icon);
                // The restart resets progress and stops the countdown first. The new onPrepared
                // callback then starts the countdown again with the full duration.
                seek_bar.setProgress(0);
                audio_time.stopRun();
                play();
            }else if(mPlayer.getCurrentState()==GSYVideoPlayer.CURRENT_STATE_PAUSE){
                mPlayer.onVideoResume();
                indicator.setVisibility(View.VISIBLE);
                audio_time.beginRun();
                play_icon.setImageResource(R.drawable.pause_icon);
            }else if(mPlayer.getCurrentState()==GSYVideoPlayer.CURRENT_STATE_PLAYING){
                mPlayer.onVideoPause();
                indicator.setVisibility(View.GONE);
                audio_time.stopRun();
                play_icon.setImageResource(R.drawable.play_icon);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the player and the countdown together keeps the shown time matched to playback
        // while the activity is in the background.
        mPlayer.onVideoPause();
        audio_time.stopRun();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPlayer.onVideoResume();
        // The countdown stopped in onPause goes on with the playback.
        if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) audio_time.beginRun();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the one-second poll, then releases every GSY player instance, not only this
        // activity's player.
        handler.removeCallbacksAndMessages(null);
        GSYVideoPlayer.releaseAllVideos();
    }
}
