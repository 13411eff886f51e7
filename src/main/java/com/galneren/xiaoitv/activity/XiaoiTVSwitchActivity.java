/*
 * Base activity that records the foreground screen in static context fields of NoticeActivity and
 * MessageBoxDlg. It raises an SOS when F6 is held past five seconds and maps F2, F3 and menu-like
 * keys to home, TV mode or the notice panel. onResume sets the shared context and onPause clears
 * it, so these fields point only at a resumed activity.
 */
package com.galneren.xiaoitv.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.MessageBoxDlg;
import com.galneren.xiaoitv.common.Sos;
import com.galneren.xiaoitv.device.RemoteDevice;

public class XiaoiTVSwitchActivity extends XiaoiTVBaseActivity {

    /**
     * Time of the latest F6 key-down event.
     */
    private long sosKeyTime;

    /**
     * Start of the current F6 hold; -1 means no hold is being timed.
     */
    private long sosHoldStart = -1L;

    @Override
    protected void onResume() {
        super.onResume();
        NoticeActivity.cContext = this;
        MessageBoxDlg.cContext = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The notice is dismissed before both static references are cleared.
        NoticeActivity.get(this).dismiss();
        NoticeActivity.cContext = null;
        MessageBoxDlg.cContext = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        RemoteDevice.connected = true;

        if (keyCode == KeyEvent.KEYCODE_F6) {

            // holding the SOS key for more than 5 seconds triggers the alarm
            if(sosHoldStart == -1L || (event != null && event.getRepeatCount() == 0)){
                // The timer restarts on a fresh press (repeat count 0) or after an alarm has reset
                // it to -1. Example: a press at 0 ms sets the start to 0, and auto-repeats keep
                // arriving. The repeat at 5100 ms gives 5100 > 5000, which fires Sos.sos and
                // resets the start. The next repeat then opens a new five-second window, so a long
                // hold fires again.
                sosHoldStart = System.currentTimeMillis();
            }

            sosKeyTime = System.currentTimeMillis();
            if((sosKeyTime-sosHoldStart)>5000L){
                sosHoldStart = -1L;
                Sos.sos(this);
            }

        } else
            return super.onKeyDown(keyCode, event);

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_F3
                && CompactUtils.isLST(this)) {
            // Only where CompactUtils.isLST is true; elsewhere F3 falls to the parent. commit
            // writes the _is_tv flag synchronously before the TV screen starts.
            SharedPreferences sp = getSharedPreferences("_tv_init",Context.MODE_PRIVATE);
            sp.edit().putBoolean("_is_tv",true).commit();
            Intent intent = new Intent();
            intent.setClass(this, TvActivity.class);
            startActivity(intent);
        } else if (keyCode == KeyEvent.KEYCODE_F2) {
            SharedPreferences sp = getSharedPreferences("_tv_init",Context.MODE_PRIVATE);
            // F2 stores _is_tv as false in the same preferences file, then opens HomeActivity.
            sp.edit().putBoolean("_is_tv",false).commit();
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            startActivity(intent);
        } else if (keyCode == KeyEvent.KEYCODE_F1 || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_NOTIFICATION) {
            // F1, MENU and NOTIFICATION all toggle the notice panel.
            NoticeActivity.toggle(this);
        } else
            return super.onKeyUp(keyCode, event);

        return true;
    }
}
