/* Stand-in for the FastBle library's BleCharacterCallback (not available here): receives the
 * changes of a characteristic that BleManager.notify subscribed to, or the reason it could not. */
package com.clj.fastble.conn;

import android.bluetooth.BluetoothGattCharacteristic;

import com.clj.fastble.exception.BleException;

public abstract class BleCharacterCallback {

    /** Called on the Bluetooth binder thread with the characteristic holding the new value. */
    public abstract void onSuccess(BluetoothGattCharacteristic characteristic);

    public abstract void onFailure(BleException exception);
}
