/*
 * Base for one kind of BLE measuring device: it binds to a DeviceInfo, picks that device out of
 * scan results by MAC, connects through BleManager and subscribes to one notify characteristic,
 * handing each notification to onData as a hex string. The expected order is attach, then
 * match(BluetoothDevice) recording the device, then repeated work calls that connect and, once
 * services are discovered, enable notify. Connection changes go out as ConnectStatusEvent on the
 * default EventBus. bleManager, notifyed and bluetoothDevice are shared by the GATT callbacks and
 * the polling caller, and closeLink and a connect failure reset them so the next work starts over.
 */
package com.galneren.xiaoitv.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class DeviceExpert {

    /**
     * Both must be set, for example in init, before notify can be enabled; startNotify_ does
     * nothing while either is null.
     */
    protected String UUID_NOTIFY;
    protected String UUID_SERVICE;

    protected static String TAG = "DeviceExpert";
    protected Context context;
    protected BleManager bleManager;
    /**
     * Becomes true only when bleManager.notify reports success; while it is true, work neither
     * reconnects nor re-subscribes.
     */
    protected boolean notifyed;
    protected BluetoothDevice bluetoothDevice;
    protected DeviceData deviceData;
    protected String targetDeviceName;
    protected DeviceInfo deviceInfo;
    protected Handler handler;

    public boolean notifyed() {
        return notifyed;
    }

    /**
     * init runs from this constructor, before any subclass field initializers have run. A null
     * targetDeviceName is rejected so the later equals calls on it cannot fail.
     */
    protected DeviceExpert(Context context, String targetDeviceName) {
        this.context = context;
        if (targetDeviceName == null) {
            throw new RuntimeException();
        }
        this.targetDeviceName = targetDeviceName;
        // new Handler() binds to the constructing thread's Looper and throws if that thread has
        // none; everything posted through it, notify setup and delayed reports, runs on that
        // thread.
        handler = new Handler();
        init();
    }

    public boolean match(DeviceInfo deviceInfo) {
        // Both the type and the exact name must agree; any null argument or a mismatched type
        // yields false without comparing names.
        return deviceInfo != null && targetDeviceName != null && type().equals(deviceInfo.getDeviceType()) ? targetDeviceName.equals(deviceInfo.getDeviceName()) : false;
    }

    /**
     * Matching is by the bound MAC address, not by name. The first match stores the device and
     * calls onFound once; later matches still return true but skip onFound until bluetoothDevice
     * is cleared by dettach or a connect failure.
     */
    public boolean match(BluetoothDevice bluetoothDevice) {
        boolean match = false;
        if (bluetoothDevice != null && deviceInfo != null && deviceInfo.getDeviceMac() != null) {
            match = deviceInfo.getDeviceMac().equals(bluetoothDevice.getAddress());
            if (match) {
                Log.d(TAG, targetDeviceName + " has matched");
                if (this.bluetoothDevice == null) {
                    this.bluetoothDevice = bluetoothDevice;
                    onFound();
                }
            }
        }
        return match;
    }

    protected void onFound(){
    }

    /**
     * A device that advertises no name gives false, since equals(null) is false.
     */
    public boolean matchName(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null)
            return false;
        return this.targetDeviceName.equals(bluetoothDevice.getName());
    }

    /**
     * The first DeviceInfo that passes match(DeviceInfo) wins; further attaches are ignored until
     * dettach clears it.
     */
    public void attach(DeviceInfo deviceInfo) {
        if (this.deviceInfo == null) {
            if (match(deviceInfo)) {
                this.deviceInfo = deviceInfo;
            }
        }
    }

    public void dettach() {
        deviceInfo = null;
        // The detached meter's link is closed and its device forgotten, so no reading reaches it.
        // The closed link reports nothing, so the disconnect that clears its icon is posted here.
        bluetoothDevice = null;
        closeLink();
        EventBus.getDefault().post(ConnectStatusEvent.obtain(type(), false));
    }

    public void onConnected() {
    }

    /**
     * Nothing happens until a scan has recorded the device. The BleManager is created lazily and
     * reused, and no second connect is started while one is pending or established.
     */
    public void connect() {
        if (bluetoothDevice != null && bleGattCallback != null) {
            if (bleManager == null) {
                bleManager = new BleManager(this.context);
            }
            if (!bleManager.isConnectingOrConnected()) {
                Log.d(TAG, targetDeviceName + " will connected");
                bleManager.connectDevice(bluetoothDevice, false, bleGattCallback);
            }
        }
    }

    public void servicesDiscoverd() {
        startNotify();
    }

    /**
     * Posting moves startNotify_ off the GATT callback or worker thread onto the handler's thread.
     */
    public void startNotify() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startNotify_();
                }
            });
        }
    }

    protected void onDeviceDisConnected() {
    }

    /**
     * onConnectSuccess starts service discovery, onServicesDiscovered then enables notify, and
     * onConnectFailure tears the link down so work can start again.
     */
    private BleGattCallback bleGattCallback = new BleGattCallback() {

        protected BluetoothGatt gatt;

        @Override
        public void onNotFoundDevice() {
        }

        @Override
        public void onFoundDevice(BluetoothDevice bluetoothDevice) {
            Log.d(TAG, "onFoundDevice： " + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
        }

        @Override
        public void onConnectSuccess(BluetoothGatt gatt, int status) {
            Log.d(TAG, "onConnectSuccess： " + gatt.getDevice().getName() + ":" + gatt.getDevice().getAddress());
            EventBus.getDefault().post(ConnectStatusEvent.obtain(type(), true));
            // Discovery is requested before onConnected runs, and its result arrives later through
            // onServicesDiscovered.
            gatt.discoverServices();
            this.gatt = gatt;
            onConnected();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d(TAG, "onServicesDiscovered： " + gatt.getDevice().getName() + ":" + gatt.getDevice().getAddress());
            servicesDiscoverd();
        }

        @Override
        public void onConnectFailure(BleException exception) {
            Log.d(TAG, "onConnectFailure " + targetDeviceName + "#" + exception);
            EventBus.getDefault().post(ConnectStatusEvent.obtain(type(), false));
            notifyed = false;
            // With the device cleared, connect does nothing until a scan matches it again, and
            // onFound then fires again.
            bluetoothDevice = null;
            // no gatt yet if the connection never succeeded
            if (gatt != null) {
                gatt.close();
            }
            bleManager.handleException(exception);
            // Dropping the manager makes work call connect, which builds a fresh BleManager.
            bleManager = null;
        }
    };

    /**
     * Requires a live manager, both UUIDs and no active subscription, so repeated calls from work
     * do not subscribe twice.
     */
    private void startNotify_() {
        if (!notifyed && UUID_NOTIFY != null && UUID_SERVICE != null && bleManager != null) {
            boolean suc = bleManager.notify(UUID_SERVICE, UUID_NOTIFY, new BleCharacterCallback() {
                @Override
                public void onSuccess(BluetoothGattCharacteristic characteristic) {
                    // Each byte becomes two hex digits, so a two-byte value arrives as a
                    // four-character string.
                    String value = String.valueOf(HexUtil.encodeHex(characteristic.getValue()));
                    if (value != null) {
                        onData(value);
                    }
                }

                @Override
                public void onFailure(BleException exception) {
                    bleManager.handleException(exception);
                }
            });
            Log.i(TAG, type() + "#" + deviceInfo.getDeviceMac() + "#notifyed " + suc);
            // A failed subscription leaves notifyed false, so the next work call tries again.
            notifyed = suc;
        }
    }

    public void destory() {
        closeLink();
    }

    /**
     * bluetoothDevice is kept, so a later work call can reconnect without waiting for a scan.
     */
    private void closeLink() {
        if (bleManager != null) {
            bleManager.closeBluetoothGatt();
        }
        bleManager = null;
        notifyed = false;
    }

    /**
     * With no manager it connects. With a manager whose services are already discovered but no
     * subscription, it retries notify. Otherwise it calls connect, which does nothing while a
     * connection is pending.
     */
    public void work() {
        if (!notifyed) {
            if (bleManager == null) {
                connect();
            } else {
                if (bleManager.isServiceDiscovered()) {
                    servicesDiscoverd();
                } else {
                    connect();
                }
            }
        }
    }

    public boolean isConnected() {
        return bleManager == null ? false : bleManager.isConnected();
    }

    public abstract void init();

    public abstract void onData(String data);

    public abstract String type();

    public abstract void report(String data, String date);

    /**
     * True whenever a device is bound, whether or not it has been found yet.
     */
    public boolean needScan() {
        return this.deviceInfo != null;
    }

    /**
     * True while this expert is connecting or connected.
     */
    public boolean blockScan() {
        return bleManager != null && bleManager.isConnectingOrConnected() ? true : false;
    }

    /**
     * Resetting the counter gives a fresh run of delayed attempts.
     */
    protected void report() {
        this.times = 0;
        report_();
    }

    int times = 0;

    /**
     * Each call schedules one delayed report and raises times. After a reset, calls 1 through 6
     * fire after 1.2 s, 2.2 s and so on up to 6.2 s, and a seventh call returns at once. The
     * stored data is read when the runnable runs, not when it is scheduled.
     */
    public void report_() {
        if (deviceData == null || times > 5) return;
        times++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String data = deviceData.get();
                if (data != null) {
                    report(data, deviceData.getDate());
                }
            }
        }, times * 1000 + 200);
    }

    public static class ConnectStatusEvent {
        String type;
        boolean connected;

        /**
         * A new event is built on each call, so posted events are never shared.
         */
        public static ConnectStatusEvent obtain(String type, boolean connected) {
            ConnectStatusEvent connectStatusEvent = new ConnectStatusEvent();
            connectStatusEvent.type = type;
            connectStatusEvent.connected = connected;
            return connectStatusEvent;
        }

        public String type() {
            return this.type;
        }

        public boolean connected() {
            return this.connected;
        }
    }

    /**
     * Always false while nothing is bound.
     */
    public boolean matchMac(String deviceMac) {
        if (this.deviceInfo != null && this.deviceInfo.getDeviceMac() != null)
            return this.deviceInfo.getDeviceMac().equals(deviceMac);
        return false;
    }
}
