/* Stand-in for the iFlytek speech SDK's SpeechRecognizer (the SDK is not available here): turns
 * speech into text through the device's android.speech.SpeechRecognizer, using the LANGUAGE
 * ("zh_cn", "en_us") and VAD_EOS (ms) parameters, and reports each final result in the SDK's JSON
 * shape {"sn":n,"ls":true,"ws":[{"cw":[{"w":text}]}]}. The init listener hears 0 when the device has
 * a recognition service, else SpeechError.ERROR_ENGINE_INIT. Must be used on the main thread. */
package com.iflytek.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Context mContext;
    private final Map<String, String> mParams = new HashMap<>();
    private android.speech.SpeechRecognizer mEngine;
    private int mSn = 0;

    private SpeechRecognizer(Context context, final InitListener listener) {
        mContext = context;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(isAvailable() ? 0 : SpeechError.ERROR_ENGINE_INIT);
                }
            });
        }
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(context, listener);
    }

    private boolean isAvailable() {
        return android.speech.SpeechRecognizer.isRecognitionAvailable(mContext);
    }

    /** Sets (or with a null value removes) a parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return mParams.get(key);
    }

    /** Starts one session; returns 0, or an error code (also given to listener.onError). */
    public int startListening(final RecognizerListener listener) {
        if (mEngine == null) {
            mEngine = android.speech.SpeechRecognizer.createSpeechRecognizer(mContext);
        }
        mEngine.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
                listener.onBeginOfSpeech();
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                // Reports the platform's rms level clamped to 0..30 and passes null for data,
                // unlike the iFlytek SDK, which hands over the recorded audio bytes with each
                // volume call.
                listener.onVolumeChanged((int) Math.max(0f, Math.min(30f, rmsdB)), null);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                listener.onEndOfSpeech();
            }

            @Override
            public void onError(int error) {
                listener.onError(new SpeechError(SpeechError.ERROR_RECOGNIZE_BASE + error,
                        "recognition error " + error));
            }

            @Override
            public void onResults(Bundle results) {
                // Gives exactly one final result per session, always with isLast true and no
                // partial results, whereas the iFlytek SDK can deliver several results per session
                // and marks only the last one.
                ArrayList<String> texts = results == null ? null
                        : results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
                String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
                listener.onResult(new RecognizerResult(toJson(++mSn, text)), true);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                listener.onEvent(eventType, 0, 0, params);
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, mContext.getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // Only LANGUAGE and VAD_EOS are read; ENGINE_TYPE, ACCENT, VAD_BOS, ASR_PTT and the rest
        // are stored but ignored, though the iFlytek SDK acts on them, and any language but en_us
        // falls back to Chinese.
        String lang = mParams.get(SpeechConstant.LANGUAGE);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en_us".equals(lang) ? "en-US" : "zh-CN");
        String eos = mParams.get(SpeechConstant.VAD_EOS);
        if (eos != null) {
            try {
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.parseLong(eos));
            } catch (NumberFormatException ignored) {
                // not a number: the device's own end-of-speech timing applies
            }
        }
        mEngine.startListening(intent);
        return 0;
    }

    private static String toJson(int sn, String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", sn).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the input now; the result follows. */
    public void stopListening() {
        if (mEngine != null) {
            mEngine.stopListening();
        }
    }

    /** Drops the session without a result. */
    public void cancel() {
        if (mEngine != null) {
            mEngine.cancel();
        }
    }

    public boolean destroy() {
        if (mEngine != null) {
            mEngine.destroy();
            mEngine = null;
        }
        return true;
    }
}
