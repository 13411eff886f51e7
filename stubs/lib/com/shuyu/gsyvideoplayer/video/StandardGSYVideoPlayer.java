/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not available here): the
 * player View used in layouts; playback is GSYVideoPlayer's (android.media.MediaPlayer). Its
 * standard callback is the same callback slot as setVideoAllCallBack's. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        setVideoAllCallBack(callBack);
    }
}
