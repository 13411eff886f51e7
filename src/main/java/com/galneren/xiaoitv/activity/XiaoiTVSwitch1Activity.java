/*
 * Base for screens that keep a status-bar receiver for their lifetime and map remote keys to
 * navigation: F2 opens the login screen, F3 the TV screen, and F1 is swallowed. Every key press
 * also marks the remote device as connected.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galneren.xiaoitv.device.RemoteDevice;
import com.galneren.xiaoitv.receiver.RStateBarReceiver;

public class XiaoiTVSwitch1Activity extends XiaoiTVBaseActivity {

    RStateBarReceiver barReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barReceiver = RStateBarReceiver.registerReceiver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering means unregisterReceiver runs at most once per
        // instance.
        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
            barReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Set for every key before any filtering, F6 included.
        RemoteDevice.connected = true;

        // F6 is consumed on key down and does nothing here.
        if (keyCode == KeyEvent.KEYCODE_F6)
            return true;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_F2){
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }else if (keyCode == KeyEvent.KEYCODE_F3){
            Intent intent = new Intent();
            intent.setClass(this, TvActivity.class);
            // Unlike F2, the switch to TvActivity carries the extra _from set to 1.
            intent.putExtra("_from",1);
            startActivity(intent);
        }else if (keyCode == KeyEvent.KEYCODE_F1){
            // consumed without action
        }else
            return super.onKeyUp(keyCode, event);

        // Reached only by F1, F2 and F3; other keys return the parent's answer above.
        return true;
    }
}
