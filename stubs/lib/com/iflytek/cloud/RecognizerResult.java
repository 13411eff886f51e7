/* Stand-in for the iFlytek speech SDK's RecognizerResult (the SDK is not available here): one
 * recognition result as JSON text: {"sn":n,"ls":last,"ws":[{"cw":[{"w":word}]}, ...]}. */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mResultString;

    public RecognizerResult(String resultString) {
        mResultString = resultString;
    }

    public String getResultString() {
        return mResultString;
    }
}
