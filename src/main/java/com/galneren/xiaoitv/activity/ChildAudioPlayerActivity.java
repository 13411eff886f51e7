/*
 * Audio player screen that reads cover, title, author and URL from the launching intent and shows
 * them. It percent-encodes the URL's last path segment and, when a URL is present, starts playback
 * in the GSY player. Once the player is prepared, its duration in seconds sets the countdown text,
 * starts the countdown and sets the seek bar maximum. A runnable polled every second on the shared
 * handler resets the play icon and hides the indicator once playback completes, and onDestroy
 * removes it. Center or Enter key releases pause, resume or replay, and the lifecycle callbacks
 * pause and resume both the player and the countdown.
 */
package com.galneren.xiaoitv.activity;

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
import com.galneren.xiaoitv.common.CompactUtils;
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

public class ChildAudioPlayerActivity extends XiaoiTVSwitchActivity {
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
    @BindView(R.id.player_info)
    TextView player_info;
    @BindView(R.id.play_icon)
    ImageView play_icon;
    @BindView(R.id.seek_bar)
            SeekBar seek_bar;

    @BindView(R.id.gsyPlayer)
    StandardGSYVideoPlayer mPlayer;
    private String img;
    private String title;
    private String url;
    private String expert;

    /**
     * Created while the activity is constructed on the main thread, so the polling runnable and
     * its view updates run there too.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_audio_player_activity);
        ButterKnife.bind(this);
        setTitle("童话会");
        //动态数据
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        expert = getIntent().getStringExtra("expert");
        url = getIntent().getStringExtra("url");
        //加载图片
        GlideLoader.displayTmb(this, audio_img, img);
        //注入标题
        Utils.injectTextDefalut(audio_title, title, "");
        // A null or empty author is replaced with a fixed placeholder name before it is shown
        // further down.
        if (TextUtils.isEmpty(expert)) expert = "未知";
        //对url最后一段做urlencode
        if (url != null) {
            try {
                // Only the text after the last "/" is encoded, as a path segment: ".../a/b c.mp3"
                // and ".../a/b%20c.mp3" both become ".../a/b%20c.mp3". A URL ending in "/" is left
                // unchanged.
                int last = url.lastIndexOf("/");
                String head = url.substring(0, last);
                if (last < url.length() - 1) {
                    String tail = url.substring(last + 1);
                    url = head + "/" + URLEncoder.encode(Uri.decode(tail), "utf8").replace("+", "%20");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        //Dongo设备：隐藏播放按钮，提示按确定键播放或暂停
        if (CompactUtils.isDongo(this)) {
            findViewById(R.id.btn_tv_play).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_robot_play).setVisibility(View.INVISIBLE);
            Utils.injectTextDefalut(player_info, "按下“确定键” 播放或暂停", "");
        }
        Utils.injectTextDefalut(audio_expert, "作者：" + expert, "");
        Utils.injectTextDefalut(audio_txt, "时长：", "");
        // The countdown view is given the seek bar here, before play() can lead to onPrepared.
        audio_time.setSeek_bar(seek_bar);
        //播放
        if (!TextUtils.isEmpty(url)) {
            play();
        }
        // Polls the player once a second and keeps rescheduling itself until onDestroy clears the
        // handler. Only the completed state is acted on, and any other state leaves the views as
        // they are.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                int state = mPlayer.getCurrentState();
                if (state == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {  //播放完毕
                    play_icon.setImageResource(R.drawable.play_icon);
                    indicator.setVisibility(View.GONE);
                }
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(r, 1000);
    }

    private void play() {
        // MediaCodec decoding is switched on before setUp each time play() runs, replays included.
        GSYVideoType.enableMediaCodec();
        mPlayer.setUp(url, true,  null, "");
        // The callback is set before startPlayLogic, so onPrepared is in place when preparation
        // finishes.
        mPlayer.setVideoAllCallBack(new SamlpePlayerCallback(){
                @Override
                        public void onPrepared(String url, Object... objects) {
                            // Duration comes in milliseconds and is cut to whole seconds, so
                            // 125400 ms gives time 125, which formats as 02:05 below.
                            int time = mPlayer.getDuration() / 1000;
                            audio_time.setTime(time);
                            String s_minute = String.valueOf(time / 60);
                            String s_second = String.valueOf(time % 60);
                            // Padding only handles a single digit, so two-digit values stay as
                            // they are and 6000 seconds shows as 100:00.
                            if (s_minute.length() == 1) {
                                s_minute = "0" + s_minute;
                            }
                            if (s_second.length() == 1) {
                                s_second = "0" + s_second;
                            }
                            audio_time.setText(s_minute + ":" + s_second);
                            audio_time.beginRun();
                            play_icon.setImageResource(R.drawable.pause_icon);
                            //显示的是单位为秒
                            seek_bar.setMax(mPlayer.getDuration()/1000);
                        }
                    });
        mPlayer.startPlayLogic();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Center or Enter acts on the player state. A finished player replays from zero, a paused
        // player resumes and a playing one pauses. Any other state is ignored.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // On the replay path the seek bar goes to 0 and the countdown stops before play(), and
            // onPrepared then resets the time and starts the countdown again.
            if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                play_icon.setImageResource(R.drawable.pause_icon);
                seek_bar.setProgress(0);
                audio_time.stopRun();
                play();
            } else if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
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
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player and the countdown pause together, so the shown time does not keep running
        // while the screen is hidden.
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
        // Removes the repeating poll runnable along with anything else posted on this handler, so
        // it cannot touch the views after destroy, and then releases all GSY players.
        handler.removeCallbacksAndMessages(null);
        GSYVideoPlayer.releaseAllVideos();
    }
}
