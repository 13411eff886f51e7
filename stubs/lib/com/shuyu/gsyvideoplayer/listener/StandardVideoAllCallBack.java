/* Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (the library is not available here): the
 * callback type of StandardGSYVideoPlayer; it reports the same events as VideoAllCallBack. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * This stub adds no methods, unlike the library's StandardVideoAllCallBack, which also declares
 * click callbacks such as onClickStartThumb and onClickBlank.
 */
public interface StandardVideoAllCallBack extends VideoAllCallBack {
}
