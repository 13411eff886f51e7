/*
 * Opens the app's LoginActivity as a launcher-style start whenever this broadcast arrives. It
 * passes the DONGLE_SID and XY_OPEN string extras through unchanged, or null if they are absent.
 */
package com.galneren.xiaoitv.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class XnReceiver extends  BroadcastReceiver{

    @Override
    public void onReceive( Context context,  Intent intent) {
        Log.d("XnReceiver", "==========");
        String sid = intent.getStringExtra("DONGLE_SID");
        String lancherArg= intent.getStringExtra("XY_OPEN");
        Log.d("XnReceiver", "DONGLE_SID=" + sid);
        Intent lacher = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName("com.galneren.xiaoitv", "com.galneren.xiaoitv.activity.LoginActivity");
        lacher.setComponent(cn);
        // A receiver's context is not an activity, so starting an activity from it needs NEW_TASK.
        lacher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lacher.addCategory(Intent.CATEGORY_LAUNCHER);
        lacher.putExtra("DONGLE_SID", sid);
        lacher.putExtra("XY_OPEN",lancherArg);
        context.startActivity(lacher);
    }
}
