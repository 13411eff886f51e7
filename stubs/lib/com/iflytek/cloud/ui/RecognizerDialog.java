/* Stand-in for the iFlytek speech SDK's RecognizerDialog (the SDK is not available here): a dialog
 * that, while shown, listens through this stand-in's SpeechRecognizer (the device's recogniser),
 * shows where the session is, hands the result or error to its listener and closes. */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog extends Dialog {

    private final SpeechRecognizer mRecognizer;
    private final TextView mStatus;
    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context, InitListener listener) {
        super(context);
        mRecognizer = SpeechRecognizer.createRecognizer(context, listener);
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.BLACK);
        mStatus.setBackgroundColor(Color.WHITE);
        mStatus.setTextSize(24);
        mStatus.setGravity(Gravity.CENTER);
        mStatus.setPadding(48, 32, 48, 32);
        setContentView(mStatus);
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    public void setParameter(String key, String value) {
        mRecognizer.setParameter(key, value);
    }

    public String getParameter(String key) {
        return mRecognizer.getParameter(key);
    }

    @Override
    public void show() {
        // Listens through the device recogniser, so one final result with isLast true closes the
        // dialog, whereas the iFlytek SDK's dialog shows its own animated UI and can stream
        // several results before the last.
        super.show();
        mStatus.setText("请说话…");
        mRecognizer.startListening(new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                mStatus.setText("正在聆听…");
            }

            @Override
            public void onError(SpeechError error) {
                if (mListener != null) {
                    mListener.onError(error);
                }
                dismiss();
            }

            @Override
            public void onEndOfSpeech() {
                mStatus.setText("正在识别…");
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                if (mListener != null) {
                    mListener.onResult(results, isLast);
                }
                if (isLast) {
                    dismiss();
                }
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    @Override
    public void dismiss() {
        mRecognizer.cancel();
        super.dismiss();
    }

    public void destroy() {
        mRecognizer.destroy();
    }
}
