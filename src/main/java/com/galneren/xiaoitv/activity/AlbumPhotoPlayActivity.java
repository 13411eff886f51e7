/*
 * Full-screen viewer for a flattened album list that arrives as JSON together with a start
 * position. typeCheck shows the current entry as a photo, plays it through MediaPlayer when its
 * type contains "voice", or plays it looping in the video player when the type is "v". Left and
 * right keys move position while skipping month-title entries, and Enter or centre pauses and
 * resumes whichever player is active. Both players are released before each switch and in onPause,
 * and onRestart starts the current entry again.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.PhotoBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoPlayActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.mainImageView)
    ImageView mainImageView;
    @BindView(R.id.left_row)
    ImageView left_row;
    @BindView(R.id.right_row)
    ImageView right_row;
    @BindView(R.id.voi_finish)
    ImageView mVoiFinish;
    @BindView(R.id.time)
    TextView timeTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.gsyPlayer)
    StandardGSYVideoPlayer mPlayer;
    /**
     * Non-null only while a voice entry is loaded; the key handler and onRestart check it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Same layout as in the album grid: title entries carry ct, and media entries carry type, url
     * and coverUrl.
     */
    private List<PhotoBean.PhotosBean.ListBean> jsonList = new ArrayList<>();
    private int position;
    /**
     * Kept after parsing, though only jsonList is read afterwards.
     */
    private String listJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_player);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        listJson = bundle.getString("listJson");
        // The position arrives as a string extra and is parsed into an int index into jsonList.
        position =  Integer.parseInt(bundle.getString("position"));
        Gson gson = new Gson();
        jsonList = gson.fromJson(listJson, new TypeToken<List<PhotoBean.PhotosBean.ListBean>>() {
        }.getType());
        setTitle("");
        // A thumbnail of url is shown first, and typeCheck then loads the full view for the
        // entry's type.
        GlideLoader.displayTmb(this, mainImageView, jsonList.get(position).getUrl());
        typeCheck();
    }

    /**
     * 判断类型
     */
    private void typeCheck() {
        // The previous voice clip is released before switching so two clips never play at once.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 停止视频
        mPlayer.release();
        // Both arrows are reset to white, undoing the grey set when an earlier move hit an end.
        left_row.setImageResource(R.drawable.left_row_white);
        right_row.setImageResource(R.drawable.right_row_white);
        // The match is by substring for voice, but video needs type exactly "v"; anything else is
        // shown as an image.
        if (jsonList.get(position).getType().contains("voice")) {
            indicator.setVisibility(View.VISIBLE);
            timeTxt.setVisibility(View.VISIBLE);
            initMediaPlayer(position);
        } else if ("v".equals(jsonList.get(position).getType())) {
            mainImageView.setVisibility(View.GONE);
            mPlayer.setVisibility(View.VISIBLE);
            initMovie();
        } else {
            GlideLoader.displayImg(this, mainImageView, jsonList.get(position).getUrl());
        }
    }

    /**
     * 判断是否为标题
     */
    private boolean isHeader(int position) {
        // An index at or past the end counts as not a title, so looking beyond the last entry is
        // allowed.
        return position < jsonList.size() && jsonList.get(position).getCt() != null;
    }

    /**
     * 下一张
     */
    private void nextItem() {
        // With [title, a, b, title, c] at position 2, index 3 is a title and 3 < 4, so position
        // jumps to 4. At position 4, neither branch holds and the right arrow turns grey.
        if (isHeader(position + 1) && position + 1 >= 0 && position + 1 < jsonList.size() - 1) {
            position += 2;
            mainImageView.setVisibility(View.VISIBLE);
            mVoiFinish.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            timeTxt.setVisibility(View.GONE);
            mPlayer.setVisibility(View.GONE);
            typeCheck();
        } else if (!isHeader(position + 1) && position >= 0 && position < jsonList.size() - 1) {
            position++;
            mainImageView.setVisibility(View.VISIBLE);
            mVoiFinish.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            timeTxt.setVisibility(View.GONE);
            mPlayer.setVisibility(View.GONE);
            typeCheck();
        } else {
            // Grey marks that there is no next media entry; typeCheck turns it white again on the
            // next move.
            right_row.setImageResource(R.drawable.right_row_gray);
        }
    }

    /**
     * 上一张
     */
    private void previousItem() {
        // With [title, a, b, title, c] at position 4, index 3 is a title and 3 > 0, so position
        // goes to 2. At position 1, index 0 is a title but not above 0, so the left arrow turns
        // grey.
        if (isHeader(position - 1) && position - 1 > 0 && position - 1 < jsonList.size()) {
            position -= 2;
            mainImageView.setVisibility(View.VISIBLE);
            mVoiFinish.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            timeTxt.setVisibility(View.GONE);
            mPlayer.setVisibility(View.GONE);
            typeCheck();
        } else if (!isHeader(position - 1) && position > 0 && position < jsonList.size()) {
            position--;
            mainImageView.setVisibility(View.VISIBLE);
            mVoiFinish.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            timeTxt.setVisibility(View.GONE);
            mPlayer.setVisibility(View.GONE);
            typeCheck();
        } else {
            left_row.setImageResource(R.drawable.left_row_gray);
        }
    }

    /**
     * 播放音频
     *
     * @param position 当前项位置
     */
    private void initMediaPlayer(final int position) {
        mediaPlayer = new MediaPlayer();
        try {
            // Voice entries are played from coverUrl, not from url.
            mediaPlayer.setDataSource(jsonList.get(position).getCoverUrl());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The duration in milliseconds goes through a minutes:seconds formatter; the helper is
            // also given "00:00".
            int time = mediaPlayer.getDuration();
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            // prepare() blocks until the stream is ready.
            Utils.injectTextDefalut(timeTxt, formatter.format(time) + "", "00:00");
        } catch (Exception e) {
            e.printStackTrace();
            // A clip that cannot be played leaves no player for the keys to drive, and shows as
            // stopped.
            mediaPlayer.release();
            mediaPlayer = null;
            mVoiFinish.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            return;
        }
        // Added only after a successful start, because the catch branch returns first.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVoiFinish.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 播放视频
     */
    private void initMovie() {
        GSYVideoType.enableMediaCodec();
        // Video entries play from url, while voice entries use coverUrl.
        mPlayer.setUp(jsonList.get(position).getUrl(), true, null, "");
        //隐藏标题
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置循环
        mPlayer.setLooping(true);
        mPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video and frees the voice clip so nothing plays while the screen is hidden;
        // onRestart finds both idle and starts the entry again.
        GSYVideoPlayer.releaseAllVideos();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clears the player's callbacks along with the playback.
        mPlayer.setStandardVideoAllCallBack(null);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back on the screen, the voice or video that onPause released plays again from its start.
        if (mediaPlayer == null && mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL) {
            mVoiFinish.setVisibility(View.GONE);
            typeCheck();
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter and centre toggle playback. The voice branch also flips the finished marker and
        // indicator to show the state.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {     //此时处于暂停状态，点击开始播放
                    mediaPlayer.start();
                    mVoiFinish.setVisibility(View.GONE);
                    indicator.setVisibility(View.VISIBLE);
                } else {            //此时处于播放状态，点击暂停
                    mediaPlayer.pause();
                    mVoiFinish.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                }
            }

            // A video resumes from pause or pauses while playing; in any other state the key
            // leaves it alone.
            if (mPlayer != null) {
                if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                    mPlayer.onVideoResume();
                } else if (mPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    mPlayer.onVideoPause();
                }
            }
        }

        // Moves happen on key release, and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            previousItem();
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            nextItem();
        }
        return super.onKeyUp(keyCode, event);
    }
}
