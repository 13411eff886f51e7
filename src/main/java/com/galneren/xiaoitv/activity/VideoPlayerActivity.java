/*
 * Plays the URL from the "coverUrl" extra in a looping GSY player. A spinner dialog stays up until
 * the player reports that it is prepared. onPause and onResume pass straight through to the
 * player, and onDestroy detaches the callback and releases all videos.
 */
package com.galneren.xiaoitv.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.listener.SamlpePlayerCallback;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放器
 */
public class VideoPlayerActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.gsyPlayer)
    StandardGSYVideoPlayer mPlayer;

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, or this dereferences null. The playable URL is read from
        // the "coverUrl" key.
        videoUrl = bundle.getString("coverUrl");
        setTitle("");
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user can dismiss the dialog with Back but not by touching outside it, which matters
        // if onPrepared never fires.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        initMovie(progressDialog);
    }

    /**
     * 初始化视频播放器
     */
    private void initMovie(final ProgressDialog progressDialog) {
        progressDialog.setMessage("视频加载中");
        progressDialog.show();
        // Enabled before setUp and startPlayLogic, so the setting is in place when this video
        // starts.
        GSYVideoType.enableMediaCodec();
        mPlayer.setUp(videoUrl, true, null, new Object[]{""});
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.setLooping(true);
        mPlayer.startPlayLogic();
        // Only onPrepared is overridden, and its only job is to close the loading dialog.
        mPlayer.setVideoAllCallBack(new SamlpePlayerCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden and goes on when it returns.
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
        // The callback is detached and all playback released when the screen goes.
        mPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
    }
}
