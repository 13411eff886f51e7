/* Stand-in for the FastBle library's BleManager (not available here): one BLE link at a time,
 * done for real with android.bluetooth. connectDevice opens a GATT connection
 * (BluetoothDevice.connectGatt); when the link is up the callback hears onConnectSuccess and
 * services are discovered; onServicesDiscovered is handed on; notify() turns on notifications of a
 * characteristic (setCharacteristicNotification plus a write of the Client Characteristic
 * Configuration descriptor) and gives each change to a BleCharacterCallback. scanNameAndConnect /
 * scanMacAndConnect run an LE scan (BluetoothLeScanner) for a limited time and connect to the first
 * device whose name / address matches. Only the members the app calls are here. The class is not
 * final: callers make anonymous subclasses of it. */
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.exception.BleException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {

    private static final String TAG = "BleManager";
    /** Client Characteristic Configuration descriptor (Bluetooth SIG assigned number 0x2902). */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int STATE_IDLE = 0;
    private static final int STATE_SCANNING = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_SERVICES_DISCOVERED = 4;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<UUID, BleCharacterCallback> characterCallbacks = new ConcurrentHashMap<>();

    private volatile int state = STATE_IDLE;
    private BluetoothGatt bluetoothGatt;
    private BleGattCallback gattCallback;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private Runnable scanTimeout;

    public BleManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isInScanning() {
        return state == STATE_SCANNING;
    }

    /** True from connectDevice until the link is lost or closed, services discovered or not. */
    public boolean isConnectingOrConnected() {
        return state >= STATE_CONNECTING;
    }

    public boolean isConnected() {
        return state >= STATE_CONNECTED;
    }

    public boolean isServiceDiscovered() {
        return state == STATE_SERVICES_DISCOVERED;
    }

    /** Opens a GATT connection to the device; the outcome arrives on the callback. */
    public synchronized BluetoothGatt connectDevice(BluetoothDevice device, boolean autoConnect, BleGattCallback callback) {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        characterCallbacks.clear();
        gattCallback = callback;
        state = STATE_CONNECTING;
        Log.d(TAG, "connect " + device.getAddress() + " autoConnect=" + autoConnect);
        bluetoothGatt = device.connectGatt(context, autoConnect, coreGattCallback);
        if (bluetoothGatt == null) {
            state = STATE_IDLE;
            callback.onConnectFailure(new BleException(BleException.ERROR_CODE_CONNECT,
                    "connectGatt refused " + device.getAddress()));
        }
        return bluetoothGatt;
    }

    /** Scans up to timeMillis for a device advertising exactly this name, then connects to it. */
    public boolean scanNameAndConnect(final String deviceName, long timeMillis, boolean autoConnect, BleGattCallback callback) {
        return scanAndConnect(new Matcher() {
            @Override
            public boolean matches(BluetoothDevice device) {
                return deviceName != null && deviceName.equals(device.getName());
            }
        }, timeMillis, autoConnect, callback);
    }

    /** Scans up to timeMillis for the device with this address (any letter case), then connects. */
    public boolean scanMacAndConnect(final String deviceMac, long timeMillis, boolean autoConnect, BleGattCallback callback) {
        return scanAndConnect(new Matcher() {
            @Override
            public boolean matches(BluetoothDevice device) {
                return deviceMac != null && deviceMac.equalsIgnoreCase(device.getAddress());
            }
        }, timeMillis, autoConnect, callback);
    }

    /**
     * Subscribes to a characteristic of the connected device. Returns false (after
     * callback.onFailure) when there is no link, the service or characteristic is missing, or the
     * stack refuses; the descriptor write itself completes later.
     */
    public boolean notify(String uuidService, String uuidCharacteristic, BleCharacterCallback callback) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null) {
            callback.onFailure(new BleException(BleException.ERROR_CODE_GATT, "not connected"));
            return false;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
        if (service == null) {
            callback.onFailure(new BleException(BleException.ERROR_CODE_NOT_FOUND, "no service " + uuidService));
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        if (characteristic == null) {
            callback.onFailure(new BleException(BleException.ERROR_CODE_NOT_FOUND, "no characteristic " + uuidCharacteristic));
            return false;
        }
        characterCallbacks.put(characteristic.getUuid(), callback);
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            characterCallbacks.remove(characteristic.getUuid());
            callback.onFailure(new BleException(BleException.ERROR_CODE_GATT, "setCharacteristicNotification failed"));
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR);
        if (descriptor != null) {
            boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!gatt.writeDescriptor(descriptor)) {
                characterCallbacks.remove(characteristic.getUuid());
                callback.onFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor write failed"));
                return false;
            }
        }
        return true;
    }

    /** Reports a failure in the log; the link state was already settled when it was raised. */
    public void handleException(BleException exception) {
        Log.e(TAG, String.valueOf(exception));
    }

    /** Stops a running scan, drops the GATT connection and forgets the subscriptions. */
    public synchronized void closeBluetoothGatt() {
        stopScan();
        BluetoothGatt gatt = bluetoothGatt;
        // forgotten first: the stack may report the disconnection from inside disconnect()
        bluetoothGatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        characterCallbacks.clear();
        state = STATE_IDLE;
    }

    private interface Matcher {
        boolean matches(BluetoothDevice device);
    }

    private synchronized boolean scanAndConnect(final Matcher matcher, long timeMillis, final boolean autoConnect,
                                                final BleGattCallback callback) {
        if (state != STATE_IDLE) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            Log.w(TAG, "no LE scanner (Bluetooth off?)");
            return false;
        }
        scanner = leScanner;
        state = STATE_SCANNING;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                if (device == null || !matcher.matches(device)) {
                    return;
                }
                synchronized (BleManager.this) {
                    if (scanCallback != this) {
                        return;
                    }
                    stopScan();
                }
                callback.onFoundDevice(device);
                connectDevice(device, autoConnect, callback);
            }

            @Override
            public void onScanFailed(int errorCode) {
                synchronized (BleManager.this) {
                    if (scanCallback != this) {
                        return;
                    }
                    stopScan();
                }
                Log.w(TAG, "scan failed " + errorCode);
                callback.onNotFoundDevice();
            }
        };
        final ScanCallback thisScan = scanCallback;
        scanTimeout = new Runnable() {
            @Override
            public void run() {
                synchronized (BleManager.this) {
                    if (scanCallback != thisScan) {
                        return;
                    }
                    stopScan();
                }
                callback.onNotFoundDevice();
            }
        };
        scanner.startScan(scanCallback);
        mainHandler.postDelayed(scanTimeout, timeMillis);
        return true;
    }

    private synchronized void stopScan() {
        if (scanCallback != null) {
            if (scanner != null) {
                try {
                    scanner.stopScan(scanCallback);
                } catch (IllegalStateException e) {
                    // the adapter was turned off meanwhile; the scan is over anyway
                    Log.w(TAG, "stopScan: " + e.getMessage());
                }
            }
            mainHandler.removeCallbacks(scanTimeout);
            scanCallback = null;
            scanTimeout = null;
            if (state == STATE_SCANNING) {
                state = STATE_IDLE;
            }
        }
    }

    /** Receives the platform's events for the one connection and hands them on. */
    private final BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleGattCallback callback;
            boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            synchronized (BleManager.this) {
                if (gatt != bluetoothGatt) {
                    return;
                }
                callback = gattCallback;
                if (connected) {
                    state = STATE_CONNECTED;
                } else {
                    bluetoothGatt.close();
                    bluetoothGatt = null;
                    characterCallbacks.clear();
                    state = STATE_IDLE;
                }
            }
            if (connected) {
                callback.onConnectSuccess(gatt, status);
                gatt.discoverServices();
            } else {
                callback.onConnectFailure(new BleException(BleException.ERROR_CODE_CONNECT,
                        "gatt status " + status + ", state " + newState));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (gatt != bluetoothGatt) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                state = STATE_SERVICES_DISCOVERED;
            }
            gattCallback.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleCharacterCallback callback = characterCallbacks.get(characteristic.getUuid());
            if (callback != null) {
                callback.onSuccess(characteristic);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS && CCC_DESCRIPTOR.equals(descriptor.getUuid())) {
                BleCharacterCallback callback = characterCallbacks.remove(descriptor.getCharacteristic().getUuid());
                if (callback != null) {
                    callback.onFailure(new BleException(BleException.ERROR_CODE_GATT,
                            "notification not enabled, gatt status " + status));
                }
            }
        }
    };
}
