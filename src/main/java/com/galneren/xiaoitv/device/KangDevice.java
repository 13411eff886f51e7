/*
 * Keeps one shared instance that looks for the TARGET_DEVICE over Bluetooth, connects to it over
 * BLE through fastble's BleManager, subscribes to its notifications and posts each decoded reading
 * to the report API. A worker thread started by bind() retries the scan-and-connect every 4
 * seconds until onDestory sets stop. Classic discovery results reach findDevice through a
 * broadcast receiver. After a connection, the GATT callback discovers services, and startNotify
 * then subscribes on the UI thread. Matching frames are parsed into hp, lp, hr and a tag and sent
 * by reprot. onCreate must run before bind, and onDestory releases the receiver and the GATT link.
 */
package com.galneren.xiaoitv.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

public class KangDevice implements Runnable {
    /**
     * Single shared instance. onDestory sets it to null, so the next the() call builds a new one,
     * which registers the receiver again.
     */
    private static KangDevice me = null;

    /**
     * Notify characteristic and service used by startNotify. Both use the Bluetooth base UUID form
     * 0000xxxx-0000-1000-8000-00805f9b34fb for 16-bit ids.
     */
    private static String UUID_NOTIFY = "00002af0-0000-1000-8000-00805f9b34fb";
    private static String UUID_SERVICE = "000018f0-0000-1000-8000-00805f9b34fb";

    private static String TAG = "KangDevice";
    public static final String TARGET_DEVICE = "Technaxx BP";
    /**
     * Static and public. It is set true on the UI thread after a successful connection and false
     * on connect failure, and onDestory does not reset it.
     */
    public static boolean connected = false;

    private Thread thread = null;
    /**
     * Volatile because onDestory writes it on the caller's thread while run() polls it on the
     * worker thread.
     */
    private volatile boolean stop = false;
    /**
     * Set by findDevice once discovery reports the target name. After that, scanDevice connects
     * instead of discovering again.
     */
    private boolean isFindDevice = false;

    protected Activity context;
    protected BleManager bleManager;

    /**
     * Registers for classic discovery results at creation. Only onDestory unregisters the
     * receiver.
     */
    private KangDevice(Activity context) {
        this.context = context;
        bleManager = new BleManager(context) {

        };

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(bleReceiver, filter1);
    }

    /**
     * Only the first caller's Activity is kept. Later calls return the existing instance and
     * ignore their argument.
     */
    public static KangDevice the(Activity context) {
        if (me == null) {
            me = new KangDevice(context);
        }
        return me;
    }

    /**
     * Creates the worker thread without starting it. bind() starts it, so bind() needs onCreate to
     * have run first.
     */
    public void onCreate() {
        thread = new Thread(this);
        stop = false;
        isFindDevice = false;
    }

    /**
     * The worker sees stop only at its next check, so it may finish its current 4 second sleep
     * before it exits.
     */
    public void onDestory() {
        context.unregisterReceiver(bleReceiver);
        me = null;
        stop = true;
        isFindDevice = false;

        bleManager.closeBluetoothGatt();
    }

    /**
     * Starts the worker only when it is not already running, so repeated binds do not start it
     * twice.
     */
    public void bind() {
        if (!thread.isAlive()) {
            thread.start();
        }
    }

    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each ACTION_FOUND carries the found device. Its name goes to findDevice, which
            // ignores any name but TARGET_DEVICE.
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.d(TAG, bluetoothDevice.getName() + "#" + bluetoothDevice.getAddress());
            findDevice(bluetoothDevice.getName());
        }
    };


    /**
     * Starts a scan-and-connect only when the manager is idle: no scan running, no connection and
     * no discovered services, so the 4 second loop does not stack requests. The scan looks for the
     * one given address for 5000 ms and reports through bleGattCallback.
     */
    private void connectNameDevice(String deviceName) {
        if (bleManager.isInScanning()) {
            Log.d(TAG, "isInScanning： " + TARGET_DEVICE);
        } else if (bleManager.isConnectingOrConnected()) {
            Log.d(TAG, "isConnectingOrConnected： " + TARGET_DEVICE);
        } else if (bleManager.isServiceDiscovered()) {
            Log.d(TAG, "isServiceDiscovered： " + TARGET_DEVICE);
        } else {
            Log.d(TAG, "scanNameAndConnect");
            bleManager.scanMacAndConnect("00:15:83:00:6A:57", 5 * 1000, false, bleGattCallback);
        }

    }

    /**
     * Runs classic discovery until findDevice has seen the target name, and from then on goes
     * straight to the BLE connect.
     */
    private void scanDevice() {
        if (!isFindDevice) {
            if (!BluetoothAdapter.getDefaultAdapter().isDiscovering()) BluetoothAdapter.getDefaultAdapter().startDiscovery();
        } else {
            connectNameDevice(TARGET_DEVICE);
        }
    }

    public void findDevice(String name) {
        if (TARGET_DEVICE.equals(name)) {
            isFindDevice = true;
            // Discovery is cancelled before connecting, because an ongoing discovery slows new
            // Bluetooth connections.
            if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            connectNameDevice(TARGET_DEVICE);
        }
    }

    private BleGattCallback bleGattCallback = new BleGattCallback() {

        // Remembered on connect success so onConnectFailure can close it. It stays null until the
        // first success.
        BluetoothGatt gatt;

        @Override
        public void onNotFoundDevice() {
            Log.d(TAG, "onNotFoundDevice： " + TARGET_DEVICE);
        }

        @Override
        public void onFoundDevice(BluetoothDevice device) {
            Log.d(TAG, "onFoundDevice： " + device.getName() + ":" + device.getAddress());
        }

        @Override
        public void onConnectSuccess(BluetoothGatt gatt, int status) {
            Log.d(TAG, "onConnectSuccess： " + gatt.getDevice().getName() + ":" + gatt.getDevice().getAddress());
            this.gatt = gatt;

            // connected and discoverServices run on the UI thread, and onServicesDiscovered
            // continues the chain.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    gatt.discoverServices();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d(TAG, "onServicesDiscovered： " + gatt.getDevice().getName() + ":" + gatt.getDevice().getAddress());
            // startNotify shows a Toast, so it is run on the UI thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startNotify(UUID_SERVICE, UUID_NOTIFY);
                }
            });
        }

        @Override
        public void onConnectFailure(BleException exception) {
            Log.d("bleexception", "" + exception);
            connected = false;
            bleManager.handleException(exception);
            // gatt is only set after a successful connection
            if (gatt != null) {
                gatt.close();
            }
        }
    };

    private boolean startNotify(String serviceUUID, String characterUUID) {

        boolean suc = bleManager.notify(serviceUUID, characterUUID, new BleCharacterCallback() {
            @Override
            public void onSuccess(BluetoothGattCharacteristic characteristic) {
                Log.d(TAG, "notify success： \n" + String.valueOf(HexUtil.encodeHex(characteristic.getValue())));

                String value = String.valueOf(HexUtil.encodeHex(characteristic.getValue()));

                // value holds two hex characters per byte, so character offsets are twice the byte
                // offsets. Frames without the fixed prefix are ignored.
                if (value == null || !value.startsWith("0240dd0c1c00")) {

                } else {
                    Log.d(TAG, value);
                    // Offsets count hex characters: chars 12-13 are byte 6, right after the 6-byte
                    // prefix, so "7a" there gives hp 122. lp comes from byte 8, hr from byte 12
                    // and the flag from byte 13.
                    final int hp = Integer.parseInt(value.substring(12, 14), 16);
                    final int lp = Integer.parseInt(value.substring(16, 18), 16);
                    final int hr = Integer.parseInt(value.substring(24, 26), 16);
                    String flag = value.substring(26, 28);
                    // A frame with hp or hr of zero is dropped without a report and without the 10
                    // ms pause below.
                    if (hr == 0 || hp == 0) return;
                    // Flag "00" gives tag A, and any other value gives B.
                    final String tag = ("00".equals(flag)) ? "A" : "B";

                    Log.d(TAG, hr + "," + hp + ",," + lp + "," + tag);

                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            reprot(hp, lp, hr, tag);
                        }
                    });
                }

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(BleException exception) {
                bleManager.handleException(exception);
            }
        });
        Log.i(TAG, "startNotify:" + suc);

        if (suc) {
            Toast.makeText(context, "OK", Toast.LENGTH_SHORT).show();
        }

        return suc;
    }

    /**
     * Worker loop that calls connectNameDevice every 4 seconds. That call does nothing while a
     * scan, a connection or a discovered session exists. An interrupt only cuts the sleep short.
     */
    @Override
    public void run() {
        while (!stop) {
            Log.d(TAG, "----------Scaning " + TARGET_DEVICE + " ");
            connectNameDevice("");

            try {
                Thread.sleep(1000 * 4);
            } catch (InterruptedException e) {

            }
        }
    }

    /**
     * Posts one reading with the device id, the fid and the local time as yyyy-MM-dd HH:mm:ss.
     * Values go as decimal strings, so hp 122 is sent as "122". execute(null) passes no callback,
     * so the result is not handled.
     */
    public void reprot(int hp, int lp, int hr, String tag) {
        OkHttpUtils.post()
                .url(Apis.DATA_REPORT)
                .addParams("mdid", Utils.xyDid(context))
                .addParams("fid", LoginBiz.getFid())
                .addParams("dt", DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) + "")
                .addParams("hp", hp + "")
                .addParams("lp", lp + "")
                .addParams("hr", hr + "")
                .addParams("tag", tag + "")
                .build()
                .execute(null);
    }
}
