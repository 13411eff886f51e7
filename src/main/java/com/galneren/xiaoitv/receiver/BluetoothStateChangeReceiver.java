/*
 * Reacts to Bluetooth adapter state broadcasts by turning the adapter back on whenever it reports
 * being off, so Bluetooth is kept enabled; the on state is only logged.
 */
package com.galneren.xiaoitv.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BluetoothStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0, which matches neither STATE_OFF nor STATE_ON and falls to the
        // default branch.
        int bluState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        Log.i("BluStateChangeReceiver", "State is" + bluState);
        switch (bluState) {
            case BluetoothAdapter.STATE_OFF: // Bluetooth is turned off.
                Log.i("BluStateChangeReceiver", "Ble is closed,will open");
                enableBle();
                break;
            case BluetoothAdapter.STATE_ON: // Bluetooth is turned on
                Log.i("BluStateChangeReceiver", "Ble is opened");
                break;
            default:
                break;
        }
    }

    private void enableBle() {
        // Re-checks the live adapter so enable() is called only if it is still off.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            BluetoothAdapter.getDefaultAdapter().enable();
        }
    }

}
