/*
 * Holds one voice item with two url strings, url and voiceUrl, in public fields of a non-static
 * inner class.
 */
package com.galneren.xiaoitv.bean;

/**
 * Description : 音频的数据解析
 */

public class VoiceDetailBean extends BaseBean {
    public VoiceBean voice;

    public class VoiceBean{
        public String url;
        public String voiceUrl;

    }
}
