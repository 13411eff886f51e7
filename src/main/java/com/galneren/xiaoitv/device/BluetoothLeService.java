/*
 * Owns one BluetoothGatt at a time and drives it through a fixed sequence. connect starts
 * connectGatt; on connect the callback broadcasts and starts service discovery. A successful
 * discovery broadcasts and enables notifications on the notify characteristic, and success of the
 * CCC descriptor write is broadcast as notification-ready. From then on each changed notify value
 * is pushed into the attached BLEHelper, and write carries the helper's bytes the other way.
 * mBluetoothGatt and mBleHelper are volatile because GATT callbacks arrive on another thread than
 * the callers of connect, close and write.
 */
package com.galneren.xiaoitv.device;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

/**
 * Bound service that holds the GATT link to the oximeter ("POD"). connect(mac) opens it; once
 * connected the services are discovered and notifications of the data characteristic are turned
 * on. Link changes are broadcast with the BLEManager actions; notified bytes go to the BLEHelper
 * that attached itself, and the helper's writes go to the write characteristic.
 * <p>
 * The data channel is the Nordic UART Service layout: service 6e400001-…, the device notifies on
 * 6e400003-… and is written on 6e400002-….
 */
public class BluetoothLeService extends Service {

    private static final String TAG = "BluetoothLeService";

    public static final UUID UUID_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UUID_WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UUID_NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it asks the device to send notifications.
     */
    private static final UUID UUID_CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder mBinder = new LocalBinder();
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Address of the last connectGatt, so connect can reuse the existing client for the same
     * device.
     */
    private String mBluetoothDeviceAddress;
    private volatile BluetoothGatt mBluetoothGatt;
    private volatile BLEHelper mBleHelper;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding drops the link and ends the helper's stream, so a reader blocked on it returns
        // -1.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Gets the Bluetooth adapter; false when the device has none.
     */
    public boolean initialize() {
        // The manager is looked up once and kept; the adapter is fetched again on every call.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Opens the GATT link to the device with this address, or reopens the current one. The result
     * arrives as a broadcast.
     */
    public boolean connect(final String address) {
        // initialize must have succeeded first: without an adapter, every connect returns false.
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Same address and a live client: BluetoothGatt.connect reconnects it instead of opening a
        // second client.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            return mBluetoothGatt.connect();
        }
        // A different device: the old client is closed first, so only one is ever open.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect false means a direct attempt. Whether it connects is reported later in
        // onConnectionStateChange, not by this return value.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        Log.d(TAG, "Trying to create a new connection to " + address);
        // Recorded even if connectGatt returned null; then mBluetoothGatt is null, so the next
        // connect to this address creates a new client again.
        mBluetoothDeviceAddress = address;
        return mBluetoothGatt != null;
    }

    /**
     * Drops the GATT link; the attached helper's reader gets the end of its bytes.
     */
    public void close() {
        // The helper is ended first, so its reader gets -1 even when there is no gatt to close.
        if (mBleHelper != null) {
            mBleHelper.close();
            mBleHelper = null;
        }
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /** BLEHelper attaches itself here; the helper it replaces is closed. */
    void setBleHelper(BLEHelper helper) {
        // A helper that attaches itself twice is not closed by its own second call.
        BLEHelper old = mBleHelper;
        mBleHelper = helper;
        if (old != null && old != helper) {
            old.close();
        }
    }

    /**
     * Writes bytes to the oximeter's write characteristic; false when there is no link or the
     * characteristic is missing or the stack refuses.
     */
    public boolean write(byte[] data) {
        // Read once into a local, since close on another thread may null the field between the
        // check and the use.
        BluetoothGatt gatt = mBluetoothGatt;
        if (gatt == null) {
            return false;
        }
        BluetoothGattService service = gatt.getService(UUID_SERVICE);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID_WRITE);
        if (characteristic == null) {
            return false;
        }
        // Write-without-response is chosen when supported, so no acknowledgement is awaited per
        // packet; otherwise the characteristic keeps its own write type.
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        }
        characteristic.setValue(data);
        // True only means the write was queued; Android refuses a GATT write while another
        // operation is in flight, and SenderBLE turns that false into an IOException.
        return gatt.writeCharacteristic(characteristic);
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        // Limited to this package, so only the app's own receivers get the link events.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /** Turns on notifications of the data characteristic; success is broadcast when confirmed. */
    private void enableNotification(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(UUID_SERVICE);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID_NOTIFY);
        if (characteristic == null) {
            Log.w(TAG, "no oximeter data characteristic on " + gatt.getDevice().getAddress());
            return;
        }
        // This only routes notifications locally; the device starts sending after the CCC
        // descriptor write below.
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            Log.w(TAG, "setCharacteristicNotification failed");
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_CCC);
        // With no CCC descriptor there is nothing to write, so readiness is broadcast at once.
        if (descriptor == null) {
            broadcastUpdate(BLEManager.ACTION_NOTIFICATION_SUCCESS);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // On success the result arrives in onDescriptorWrite, which broadcasts readiness. A
        // refused write is only logged, and no readiness broadcast follows.
        if (!gatt.writeDescriptor(descriptor)) {
            Log.w(TAG, "writeDescriptor failed");
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Ignores events from a client that was replaced or closed; after close the field is
            // null, so every late callback is dropped here.
            if (gatt != mBluetoothGatt) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.i(TAG, "Connected to GATT server.");
                broadcastUpdate(BLEManager.ACTION_GATT_CONNECTED);
                // Discovery starts only after a connect, and its result comes through
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i(TAG, "Disconnected from GATT server, status " + status);
                // The client is kept, so a later connect with the same address reuses it.
                broadcastUpdate(BLEManager.ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery only logs: no notifications are enabled and nothing retries.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(BLEManager.ACTION_GATT_SERVICES_DISCOVERED);
                enableNotification(gatt);
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the CCC write on the notify characteristic counts; other descriptor writes are
            // ignored.
            if (UUID_CCC.equals(descriptor.getUuid()) && UUID_NOTIFY.equals(descriptor.getCharacteristic().getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastUpdate(BLEManager.ACTION_NOTIFICATION_SUCCESS);
                } else {
                    Log.w(TAG, "notification not enabled, status " + status);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Read once so a concurrent close cannot null the helper between the check and the
            // call. Bytes that arrive with no helper attached are dropped.
            BLEHelper helper = mBleHelper;
            if (helper != null && UUID_NOTIFY.equals(characteristic.getUuid())) {
                helper.onReceive(characteristic.getValue());
            }
        }
    };
}
