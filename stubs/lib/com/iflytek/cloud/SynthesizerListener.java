/* Stand-in for the iFlytek speech SDK's SynthesizerListener (the SDK is not available here): told
 * when a text starts being spoken and when it is done (error null) or failed. */
package com.iflytek.cloud;

/**
 * Has only these two callbacks, while the iFlytek SDK's listener also reports buffering, pause,
 * resume and progress.
 */
public interface SynthesizerListener {

    void onSpeakBegin();

    void onCompleted(SpeechError error);
}
