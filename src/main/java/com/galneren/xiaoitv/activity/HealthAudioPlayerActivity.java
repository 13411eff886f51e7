/*
 * Plays one audio track, whose URL arrives in the intent, through a GSY video player widget, and
 * shows its cover, title, expert and a countdown label tied to a seek bar. onCreate reads the
 * extras, fills the labels, starts play only for a non-empty url, and schedules a once-a-second
 * poll on the main-thread Handler. play sets up the player, and when it is prepared, onPrepared
 * sets the countdown, time text and seek bar range from the duration. Enter or D-pad center
 * toggles pause and resume, or replays after completion. onPause and onResume pause and resume the
 * player and countdown, and onDestroy stops the poll and releases all players.
 */
package com.galneren.xiaoitv.activity;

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

public class HealthAudioPlayerActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.gsyPlayer)
    StandardGSYVideoPlayer mPlayer;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.audio_img)
    ImageView audio_img;
    @BindView(R.id.audio_title)
    TextView audio_title;
    @BindView(R.id.audio_expert)
    TextView audio_expert;
    @BindView(R.id.audio_time)
    TextViewCountDown audio_time;
    @BindView(R.id.audio_txt)
    TextView audio_txt;
    @BindView(R.id.play_icon)
    ImageView play_icon;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;

    private String url;

    private String audio_id;
    private String img;
    private String title;
    private String expert;

    /**
     * Created while the activity is constructed on the main thread, so the poll runnable runs on
     * the UI thread and may touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_audio_player_activity);
        ButterKnife.bind(this);
        setTitle("养生音频");

        // Any extra may be null. With a null expert the label falls back to its empty default.
        audio_id = getIntent().getStringExtra("audio_id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        expert = getIntent().getStringExtra("expert");
        url = getIntent().getStringExtra("url");

        GlideLoader.displayTmb(this, audio_img, img);
        Utils.injectTextDefalut(audio_title, title, "");
        Utils.injectTextDefalut(audio_expert, expert == null ? null : "专家：" + expert, "");
        Utils.injectTextDefalut(audio_txt, "时长：", "");
        // The seek bar is handed to the countdown label before playback, since onPrepared later
        // drives both.
        audio_time.setSeek_bar(seek_bar);

        // With a null or empty url nothing is set up, and the time label keeps only its prefix
        // text.
        if (!TextUtils.isEmpty(url)) {
            play();
        }

        // Checks once a second for a finished track to reset the icon and indicator. The runnable
        // reschedules itself until onDestroy removes it.
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                    play_icon.setImageResource(R.drawable.play_icon);
                    indicator.setVisibility(View.GONE);
                }

                handler.postDelayed(this,1000);
            }
        };

        handler.postDelayed(runnable,1000);
    }

    // 定义播放音频函数
    private void play() {
        GSYVideoType.enableMediaCodec(); // 启动media
        mPlayer.setUp(url, true, null, ""); // 设置播放地址

        // A new callback is registered on every play call, including replays from onKeyUp.
        mPlayer.setVideoAllCallBack(new SamlpePlayerCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Duration is in milliseconds and integer division yields whole seconds; 185000 ms
                // gives 185.
                int time = mPlayer.getDuration() / 1000;

                audio_time.setTime(time);

                // Continuing the example, 185 s gives fen "3" and miao "5". After padding the
                // label reads "03:05". At 100 minutes or more fen has three digits and is not
                // padded, so 6000 s shows "100:00".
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
                // The seek bar range is in whole seconds, the same unit passed to setTime.
                seek_bar.setMax(mPlayer.getDuration() / 1000);
            }
        });

        mPlayer.startPlayLogic();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter and D-pad center act alike as the play/pause key.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After completion, the icon and seek bar are reset and play runs setUp again from the
            // start, rather than resuming.
            if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                play_icon.setImageResource(R.drawable.pause_icon);
                seek_bar.setProgress(0);

                play();
            } else {
                // States other than paused or playing, such as still preparing, leave the key
                // without effect here.
                if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                    mPlayer.onVideoResume();
                    indicator.setVisibility(View.VISIBLE);
                    audio_time.beginRun();
                    play_icon.setImageResource(R.drawable.pause_icon);
                } else if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    mPlayer.onVideoPause();
                    indicator.setVisibility(View.GONE);
                    audio_time.stopRun();
                    play_icon.setImageResource(R.drawable.play_icon);
                }
            }
        }

        // The key event is still passed to the superclass, whichever branch ran.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is called whatever the player's state, and the countdown is stopped to match.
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
        // A null token removes every pending callback and message, which ends the
        // self-rescheduling poll that would otherwise keep reading mPlayer.
        handler.removeCallbacksAndMessages(null);
        // Releases every GSY player instance, not only this screen's mPlayer.
        GSYVideoPlayer.releaseAllVideos();
    }
}
