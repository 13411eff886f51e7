package com.galneren.xiaoitv.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide wrapper around the iFlytek synthesizer and recognition dialog. The static entry
 * points do nothing until init(Context) has run, except tts, which returns a code.
 */
public class XfSpeechUtil {
    private static XfSpeechUtil me;
    private Context context;

    private SpeechSynthesizer mTts;
    private String mEngineType = "cloud";
    private String voicer = "xiaoyan";

    // speech recognizer
    private SpeechRecognizer mIat;


    private RecognizerDialog mIatDialog;

    int ret = 0;
    private boolean mTranslateEnable = false;
    // recognition results keyed by their "sn" field
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    private XfSpeechUtil(Context context){
        this.context = context;
    }
    /**
     * Returns null until init(Context) has been called.
     */
    public static XfSpeechUtil me(){
        return me;
    }
    /**
     * Each call replaces the shared instance with a new one and creates new engines.
     */
    public static void init(Context context) {
        me = new XfSpeechUtil(context);
        me.init();
    }
    public static int tts(String txt,SynthesizerListener ttsListener){
        // 27008 is returned when the utility has not been initialized
        return me==null?27008:me.text2speech(txt, ttsListener);
    }
    public static void releaseTts(){
        if(me != null){
            me.ttsRelease();
        }
    }
    public static void destroyAll() {
        if(me != null){
            me.destroy();
        }
    }

    public static void vtt(){
        if(me != null){
            me.voice2Text();
        }
    }

    /**
     * setParam uses mTts and setRecognizerParam uses mIatDialog, so both must be created before
     * the parameters are set.
     */
    private void init(){
        // initialize synthetic object
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);

        // initialize the recognition dialog box
        mIatDialog = new RecognizerDialog(context, mInitListener);
        mIatDialog.setListener(mRecognizerDialogListener);

        // set parameters
        setParam();
        setRecognizerParam();
    }


    /**
     *   speech synthesizer initialization listener.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

        }
    };
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
            } else {
            }
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // setRecognizerParam sets mTranslateEnable to false, so results go to printResult.
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }



        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
        }
    };

    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }

        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
            } else {
            }
        }

    };

    /**
     * @param text text to synthesize
     */
    public int text2speech(String text,SynthesizerListener ttsListener) {
        // Records a usage event before playback starts. The return value is the code from
        // startSpeaking, passed through unchanged.
        FlowerCollector.onEvent(context, "tts_play");
        return mTts.startSpeaking(text, ttsListener);
    }

    /**
     * Stops current playback but keeps the synthesizer for later calls.
     */
    public void ttsRelease(){
        // stop speaking
        if(null != mTts){
            mTts.stopSpeaking();
        }
    }

    /**
     * release the speech synthesizer, recognizer and recognition dialog resources
     */
    private void destroy() {
        // Speaking is stopped before the engine is destroyed, and the dialog is dismissed before
        // it is destroyed.
        if(null != mTts){
            mTts.stopSpeaking();
            mTts.destroy();
        }
        if(null != mIatDialog){
            mIatDialog.dismiss();
            mIatDialog.destroy();
        }
        if(null != mIat){
            mIat.destroy();
        }
    }

    /**
     * Synthesizer parameter settings
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // Set the online synthesis voice
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
            // speed
            mTts.setParameter(SpeechConstant.SPEED, "25");
            // pitch
            mTts.setParameter(SpeechConstant.PITCH, "30");
            // volume
            mTts.setParameter(SpeechConstant.VOLUME, "60");
        } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            // Set the local voice
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }

        // Set the audio stream type used for playback
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");

        //設置播放器音頻焦點策略
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
    }

    /**
     * Clearing the stored results keeps a new session's text from being joined to the previous
     * one. A new recognizer and dialog, with the recognizer parameters, replace the previous ones
     * on every call.
     */
    public  void voice2Text(){

        //clean up previous results
        mIatResults.clear();
        // create the SpeechRecognizer object
        if(null != mIat){
            mIat.destroy();
        }
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

        // create the RecognizerDialog object
        mIatDialog.dismiss();
        mIatDialog.destroy();
        mIatDialog = new RecognizerDialog(context, mInitListener);
        // results and errors are delivered to the RecognizerDialogListener
        mIatDialog.setListener(mRecognizerDialogListener);
        setRecognizerParam();

        FlowerCollector.onEvent(context, "iat_recognize");
        // display the dialog box
        mIatDialog.show();

    }

    /**
     * Recognizer parameter settings
     */
    public  void setRecognizerParam(){
        // Clear Parameters
        mIatDialog.setParameter(SpeechConstant.PARAMS, null);

        //set recognition engine
        mIatDialog.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        //Set the return type
        mIatDialog.setParameter(SpeechConstant.RESULT_TYPE, "json");

        mTranslateEnable = false;
        if (mTranslateEnable) {
            mIatDialog.setParameter("asr_sch", "1");
            mIatDialog.setParameter("addcap", "translate");
            mIatDialog.setParameter("trssrc", "its");
        }

        // Any value other than "en_us" selects Chinese and is passed as the accent.
        String lag = "mandarin";

        if (lag.equals("en_us")) {
            // Set the language
            mIatDialog.setParameter(SpeechConstant.LANGUAGE, "en_us");
            mIatDialog.setParameter(SpeechConstant.ACCENT, null);

            if(mTranslateEnable){
                mIatDialog.setParameter( SpeechConstant.ORI_LANG, "en" );
                mIatDialog.setParameter( SpeechConstant.TRANS_LANG, "cn" );
            }
        } else {
            // Set Language
            mIatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // Set language region
            mIatDialog.setParameter(SpeechConstant.ACCENT, lag);
            if(mTranslateEnable){
                mIatDialog.setParameter( SpeechConstant.ORI_LANG, "cn" );
                mIatDialog.setParameter( SpeechConstant.TRANS_LANG, "en" );
            }
        }

        // Set front endpoint: silence timeout before speech starts
        mIatDialog.setParameter(SpeechConstant.VAD_BOS, "4000");
        // set tail endpoint: silence after speech after which input is considered over
        mIatDialog.setParameter(SpeechConstant.VAD_EOS, "3000");

        // set punctuation
        mIatDialog.setParameter(SpeechConstant.ASR_PTT, "1");
    }
    /**
     * Each partial result carries an "sn" sequence number. The LinkedHashMap keeps arrival order,
     * and a repeated sn replaces its earlier text. If the JSON fails to parse, sn stays null and
     * the text goes under the single null key, which later failures overwrite.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // Read json result fields in sn
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Joins all pieces so far, e.g. sn 1 "你好" and sn 2 "。" give "你好。".
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // The toast shows the whole accumulated text, not just this piece.
        Toast.makeText(context,resultBuffer.toString(),Toast.LENGTH_SHORT).show();
    }
    private void printTransResult (RecognizerResult results) {
        // "dst" holds the translated text and "src" the original.
        String trans  = JsonParser.parseTransResult(results.getResultString(),"dst");
        String oris = JsonParser.parseTransResult(results.getResultString(),"src");

        if(TextUtils.isEmpty(trans)||TextUtils.isEmpty(oris)){
        }else{
        }
    }
}
