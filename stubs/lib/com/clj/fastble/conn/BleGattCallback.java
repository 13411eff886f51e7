/* Stand-in for the FastBle library's BleGattCallback (not available here): what a caller of
 * BleManager hears about one device. It is a BluetoothGattCallback, so the callers'
 * onServicesDiscovered(BluetoothGatt, int) overrides are the platform's own method; BleManager
 * hands that event on from the real GATT connection, and adds the scan and connect events below. */
package com.clj.fastble.conn;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback extends BluetoothGattCallback {

    /** A scan started by scanNameAndConnect/scanMacAndConnect ended without a match. */
    public abstract void onNotFoundDevice();

    /** A scan found the device; BleManager connects to it right after this call. */
    public abstract void onFoundDevice(BluetoothDevice device);

    /** The GATT link is up (BluetoothProfile.STATE_CONNECTED). */
    public abstract void onConnectSuccess(BluetoothGatt gatt, int status);

    /** Services are known; the platform callback, handed on by BleManager. */
    @Override
    public abstract void onServicesDiscovered(BluetoothGatt gatt, int status);

    /** The connection could not be made or was lost; BleManager is idle again. */
    public abstract void onConnectFailure(BleException exception);
}
