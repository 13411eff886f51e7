/* Stand-in for the iFlytek speech SDK's SpeechConstant (the SDK is not available here): parameter
 * keys and values for setParameter. */
package com.iflytek.cloud;

public class SpeechConstant {
    /** Key whose null value clears all parameters. */
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String TYPE_LOCAL = "local";
    public static final String VOICE_NAME = "voice_name";
    /** 0..100, 50 = normal. */
    public static final String SPEED = "speed";
    /** 0..100, 50 = normal. */
    public static final String PITCH = "pitch";
    /** 0..100. */
    public static final String VOLUME = "volume";
    /** An android.media.AudioManager stream number. */
    public static final String STREAM_TYPE = "stream_type";
    public static final String KEY_REQUEST_FOCUS = "request_audio_focus";
    public static final String RESULT_TYPE = "result_type";
    /** e.g. "zh_cn", "en_us". */
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String ORI_LANG = "ori_lang";
    public static final String TRANS_LANG = "trans_lang";
    /** Silence before speech, in ms, after which the session ends. */
    public static final String VAD_BOS = "vad_bos";
    /** Silence after speech, in ms, after which the input is complete. */
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
}
