/* Stand-in for GSYVideoPlayer's GSYVideoPlayer (the library is not available here): a FrameLayout
 * that plays the URL given to setUp through android.media.MediaPlayer (prepareAsync), showing video
 * in a SurfaceView and the title in a TextView on top. States: preparing 1, playing 2, paused 5,
 * complete 6 (never while looping), error 7, and 0 before start or after release. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoPlayer extends FrameLayout {

    private static final String TAG = "GSYVideoPlayer";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Players that hold a MediaPlayer, for releaseAllVideos. */
    private static final List<GSYVideoPlayer> sActive = new ArrayList<>();

    protected String mUrl;
    protected Object[] mObjects = new Object[0];
    protected boolean mLooping = false;
    protected VideoAllCallBack mVideoAllCallBack;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** onVideoPause came while preparing: stay paused once prepared. */
    private boolean mPauseWhenPrepared = false;

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private final TextView mTitleTextView;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(18);
        mTitleTextView.setPadding(16, 8, 16, 8);
        addView(mTitleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Releases the playback of every player. */
    public static void releaseAllVideos() {
        for (GSYVideoPlayer p : new ArrayList<>(sActive)) {
            p.release();
        }
    }

    /**
     * Sets what startPlayLogic plays. objects[0], when given, is the title. The media is streamed
     * from the URL; cacheWithPlay and cachePath are not used.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        mUrl = url;
        mObjects = objects == null ? new Object[0] : objects;
        mTitleTextView.setText(mObjects.length > 0 && mObjects[0] != null ? String.valueOf(mObjects[0]) : "");
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** (Re)starts playback of the URL from setUp. */
    public void startPlayLogic() {
        // Each player owns its own MediaPlayer, so starting one leaves others playing, unlike the
        // library, which routes playback through one shared manager so that starting a video stops
        // the previous one.
        releasePlayer();
        mPauseWhenPrepared = false;
        final MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        sActive.add(this);
        if (mSurfaceHolder != null) {
            mp.setDisplay(mSurfaceHolder);
        }
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (player != mMediaPlayer) {
                    return;
                }
                if (mPauseWhenPrepared) {
                    mCurrentState = CURRENT_STATE_PAUSE;
                } else {
                    player.start();
                    mCurrentState = CURRENT_STATE_PLAYING;
                }
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, mObjects);
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (player != mMediaPlayer || mCurrentState == CURRENT_STATE_ERROR) {
                    return;
                }
                if (mLooping) {
                    // Looping is done here, by starting over from the beginning.
                    player.seekTo(0);
                    player.start();
                    return;
                }
                mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mObjects);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                if (player == mMediaPlayer) {
                    playError("error " + what + "/" + extra);
                }
                return true;
            }
        });
        try {
            mp.setDataSource(mUrl);
            mCurrentState = CURRENT_STATE_PREPAREING;
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            playError(e.toString());
        }
    }

    private void playError(String why) {
        Log.w(TAG, "cannot play " + mUrl + ": " + why);
        mCurrentState = CURRENT_STATE_ERROR;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mObjects);
        }
    }

    public void onVideoPause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseWhenPrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseWhenPrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /** Length of the media in ms; 0 until prepared. */
    public int getDuration() {
        if (mMediaPlayer == null || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_ERROR) {
            return 0;
        }
        return mMediaPlayer.getDuration();
    }

    /** Stops and frees this player's playback; state 0. */
    public void release() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    private void releasePlayer() {
        sActive.remove(this);
        if (mMediaPlayer != null) {
            MediaPlayer mp = mMediaPlayer;
            mMediaPlayer = null;
            mp.release();
        }
    }
}
