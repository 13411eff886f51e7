/*
 * Shows a LoadingDialog only when a request runs longer than delayShow. onStart schedules the show
 * on a Handler, and onEnd sets isComplete so that a pending show does nothing. The tip methods do
 * nothing, apart from tipError printing the stack trace.
 */
package com.galneren.xiaoitv.common;

import android.content.Context;
import android.os.Handler;

/**
 * Description : 加载中工具
 */
public class GetProgress implements ProgressAble {
    protected LoadingDialog progressDialog;
    protected Context       context;
    protected Handler       handler;
    // 默认300毫秒后再显示
    protected int     delayShow  = 300;
    protected boolean isComplete = false;

    public GetProgress(Context context) {
        this.context = context;
        // new Handler() binds to the calling thread's Looper, so this object must be built on a
        // thread that has one, normally the main thread.
        handler = new Handler();
    }

    public static GetProgress obtain(Context context) {
        return new GetProgress(context);
    }

    @Override
    public void onStart() {
        // A new dialog is created on every onStart call, and a load ended before no longer counts.
        isComplete = false;
        progressDialog = new LoadingDialog(context);
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With the 300 ms default, a request that ends at 200 ms sets isComplete
                    // first, so the dialog never appears.
                    if (!isComplete && progressDialog != null) {
                        progressDialog.show();
                    }
                }
            }, delayShow);
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void tip(String msg) {
    }

    @Override
    public void tipFail(String code, String msg) {
    }

    @Override
    public void tipError(String msg, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onEnd() {
        isComplete = true;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
