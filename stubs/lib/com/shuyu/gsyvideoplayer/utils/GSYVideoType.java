/* Stand-in for GSYVideoPlayer's GSYVideoType (the library is not available here): the decoding
 * setting. Playback goes through android.media.MediaPlayer, which decodes with the platform's
 * MediaCodec decoders, so enabling it only records the choice. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static boolean sMediaCodec = false;

    public static void enableMediaCodec() {
        sMediaCodec = true;
    }

    public static boolean isMediaCodec() {
        return sMediaCodec;
    }
}
