/* Stand-in for the iFlytek speech SDK's RecognizerDialogListener (the SDK is not available here):
 * the result (or error) of the recognition dialog's session. */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
