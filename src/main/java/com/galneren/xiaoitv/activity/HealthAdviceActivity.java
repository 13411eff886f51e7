/*
 * Plays one video, whose address comes from the "url" intent extra, in a StandardGSYVideoPlayer. A
 * cancelable spinner dialog stays up until the player reports it is prepared. Playback pauses and
 * resumes with the activity lifecycle, onDestroy releases all players, and the center and enter
 * keys toggle between paused and playing.
 */
package com.galneren.xiaoitv.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.listener.SamlpePlayerCallback;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HealthAdviceActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.gsyPlayer)
    StandardGSYVideoPlayer mPlayer;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_advice);
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        // getStringExtra gives null when the extra is absent, and that value goes to setUp
        // unchanged.
        url = getIntent().getStringExtra("url");
        ProgressDialog pBar = new ProgressDialog(HealthAdviceActivity.this);
        pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pBar.setCancelable(true);
        // The back key can dismiss the dialog, but a touch outside it cannot.
        pBar.setCanceledOnTouchOutside(false);
        initMovie(pBar);
    }

    private void initMovie(ProgressDialog pBar) {

        pBar.setMessage("视频加载中");
        mPlayer.setVisibility(View.VISIBLE);
        pBar.show();
        // The static decoder setting is chosen before setUp and startPlayLogic so it is in place
        // when this playback begins.
        GSYVideoType.enableMediaCodec();
        mPlayer.setUp(url, true, null, "");
        mPlayer.getTitleTextView().setVisibility(View.GONE);

        // Only onPrepared is overridden, so the dialog closes here or when the user cancels it.
        mPlayer.setVideoAllCallBack(new SamlpePlayerCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                pBar.dismiss();
            }

        });

        mPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // States other than paused or playing, such as while preparing, leave playback
                // unchanged.
                if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                    mPlayer.onVideoResume();
                }
                else if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    mPlayer.onVideoPause();
                }
            // With no break above, both enter keys fall through to here after toggling, so
            // super.onKeyUp still receives them and its result is returned.
            default:
                return super.onKeyUp(keyCode, event);
        }
    }
}
