/* Stand-in for GSYVideoPlayer's VideoAllCallBack (the library is not available here): what a player
 * reports about its playback. objects are the extra objects given to setUp. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * This stub declares only three callbacks, unlike the library's VideoAllCallBack, which also has
 * many others, such as onClickStartIcon and onEnterFullscreen.
 */
public interface VideoAllCallBack {

    /** The media is prepared and has started playing. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end (not called while looping). */
    void onAutoComplete(String url, Object... objects);

    /** The media could not be opened or played. */
    void onPlayError(String url, Object... objects);
}
