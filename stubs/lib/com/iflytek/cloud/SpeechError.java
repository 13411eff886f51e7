/* Stand-in for the iFlytek speech SDK's SpeechError (the SDK is not available here): an error code
 * and its description. */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** The platform speech engine this stand-in hands on to is missing or failed to start. */
    public static final int ERROR_ENGINE_INIT = 21001;
    /** The engine was destroyed. */
    public static final int ERROR_ENGINE_DESTROYED = 21002;
    /** Speaking a text failed. */
    public static final int ERROR_SPEAK = 21003;
    /** Recognition failed; the platform recognizer's error number is added to this base. */
    public static final int ERROR_RECOGNIZE_BASE = 21100;

    private final int mErrorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
