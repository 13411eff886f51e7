/* Stand-in for the iFlytek speech SDK's SpeechSynthesizer (the SDK is not available here): speaks
 * text through the device's android.speech.tts.TextToSpeech engine (Chinese), using the parameters
 * given: SPEED and PITCH (50 = normal), VOLUME (0..100), STREAM_TYPE. Both engine types use the
 * device engine. A text given before the engine is ready is spoken once it is. Listener calls come
 * on the main thread. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private final Map<String, SynthesizerListener> mListeners = new HashMap<>();
    private final TextToSpeech mTts;
    /** -1 while the engine starts, then 0 or an error code. */
    private int mInitCode = -1;
    private boolean mDestroyed = false;
    private String mPendingText;
    private SynthesizerListener mPendingListener;
    private int mUtterances = 0;

    private SpeechSynthesizer(Context context, final InitListener listener) {
        mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        engineReady(status, listener);
                    }
                });
            }
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        SynthesizerListener l = mListeners.get(utteranceId);
                        if (l != null) {
                            l.onSpeakBegin();
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, null);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, new SpeechError(SpeechError.ERROR_SPEAK, "speaking failed"));
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    private void engineReady(int status, InitListener listener) {
        if (mDestroyed) {
            return;
        }
        // Always speaks Simplified Chinese with the device engine's voice; VOICE_NAME and
        // ENGINE_TYPE are never read, unlike the iFlytek SDK, which picks the voice and engine
        // from them.
        mInitCode = status == TextToSpeech.SUCCESS ? 0 : SpeechError.ERROR_ENGINE_INIT;
        if (mInitCode == 0) {
            mTts.setLanguage(Locale.SIMPLIFIED_CHINESE);
        }
        if (listener != null) {
            listener.onInit(mInitCode);
        }
        if (mPendingText != null) {
            String text = mPendingText;
            SynthesizerListener l = mPendingListener;
            mPendingText = null;
            mPendingListener = null;
            if (mInitCode == 0) {
                speak(text, l);
            } else if (l != null) {
                l.onCompleted(new SpeechError(mInitCode, "speech engine unavailable"));
            }
        }
    }

    private void finish(final String utteranceId, final SpeechError error) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                SynthesizerListener l = mListeners.remove(utteranceId);
                if (l != null) {
                    l.onCompleted(error);
                }
            }
        });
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

    /** Speaks text, replacing what is being spoken. Returns 0, or an error code. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (mDestroyed) {
            return SpeechError.ERROR_ENGINE_DESTROYED;
        }
        if (mInitCode == -1) {
            mPendingText = text;
            mPendingListener = listener;
            return 0;
        }
        if (mInitCode != 0) {
            return mInitCode;
        }
        return speak(text, listener);
    }

    private int speak(String text, SynthesizerListener listener) {
        mTts.setSpeechRate(param(SpeechConstant.SPEED, 50) / 50f);
        mTts.setPitch(param(SpeechConstant.PITCH, 50) / 50f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, param(SpeechConstant.VOLUME, 100) / 100f);
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, param(SpeechConstant.STREAM_TYPE, TextToSpeech.Engine.DEFAULT_STREAM));
        String utteranceId = "xf" + (++mUtterances);
        if (listener != null) {
            mListeners.put(utteranceId, listener);
        }
        int result = mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId);
        if (result != TextToSpeech.SUCCESS) {
            mListeners.remove(utteranceId);
            return SpeechError.ERROR_SPEAK;
        }
        return 0;
    }

    private int param(String key, int def) {
        try {
            return Integer.parseInt(mParams.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void stopSpeaking() {
        mPendingText = null;
        mPendingListener = null;
        if (!mDestroyed) {
            mTts.stop();
        }
    }

    public boolean destroy() {
        if (!mDestroyed) {
            mDestroyed = true;
            mPendingText = null;
            mPendingListener = null;
            mListeners.clear();
            mTts.stop();
            mTts.shutdown();
        }
        return true;
    }
}
