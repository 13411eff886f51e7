/*
 * Holds the action strings BluetoothLeService broadcasts and builds one filter matching all four.
 * On the success path they arrive as connected, then services discovered, then notification
 * success. Disconnected can come at any point.
 */
package com.galneren.xiaoitv.device;

import android.content.IntentFilter;

/**
 * Names the broadcasts BluetoothLeService sends about the oximeter link, and builds the filter
 * that receives them (Pc300SntExpert registers its receiver with it).
 */
public class BLEManager {

    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    /** Notifications of the oximeter's data characteristic are on; bytes can be read now. */
    public static final String ACTION_NOTIFICATION_SUCCESS = "com.example.bluetooth.le.notification.success";

    /**
     * A byte channel shared through the process, read by StateBarReceiver. Nothing in the app sets
     * it: Pc300SntExpert keeps its own helper.
     */
    public static BLEHelper mBleHelper;

    public static IntentFilter makeGattUpdateIntentFilter() {
        // A new filter on every call, so a caller can add actions without affecting other
        // receivers.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GATT_CONNECTED);
        intentFilter.addAction(ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(ACTION_NOTIFICATION_SUCCESS);
        return intentFilter;
    }
}
