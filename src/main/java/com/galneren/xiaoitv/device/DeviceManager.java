/*
 * Singleton that coordinates all device experts. At construction it creates three experts,
 * attaches the stored DeviceInfos to them and prepares two loop threads. start runs a scan loop, a
 * 4 s LE scan followed by a 1 s pause while any expert is bound and no bind scan is active, and a
 * worker loop that calls each expert's work 500 ms apart. Devices found by the LE scan, or by
 * classic discovery during a bind scan, go to dispatchDevice, where the first matching expert
 * claims the device and scanning stops. stop ends the loops, scans and expert links and drops the
 * singleton, so the next the() builds a new one.
 */
package com.galneren.xiaoitv.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;

import com.clj.fastble.BleManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    protected static DeviceManager deviceManager;

    protected BleManager bleManager;
    protected List<DeviceExpert> experts = new ArrayList<>();
    protected Context context;
    protected static String TAG = "DeviceExpert";
    /**
     * volatile because the loop threads read these flags while another thread sets them.
     */
    protected volatile boolean stop;
    protected Thread scan = null;
    protected Thread worker = null;
    protected volatile boolean stopBindScan;
    protected boolean isInBindScan;

    /**
     * Marks an LE scan as started, so startLeScan is not called twice and stopLeScan acts only on
     * a started scan.
     */
    protected boolean isInScaning = false;

    private DeviceManager(Context context) {
        if (context == null) {
            throw new RuntimeException();
        }
        this.context = context;
        bleManager = new BleManager(this.context);
        init();
    }

    /**
     * The first caller's context is kept, and later calls ignore theirs.
     */
    public static DeviceManager the(Context context) {
        if (deviceManager == null) {
            deviceManager = new DeviceManager(context);
        }
        return deviceManager;
    }

    protected void init() {
        stop = false;
        addExpert(new TechnaxxBPExpert(this.context));
        addExpert(new Glucometer01Expert(this.context));
        addExpert(new Pc300SntExpert(this.context));

        // A stored entry attaches only if its name also matches the expert's target name, because
        // attach goes through match(DeviceInfo).
        List<DeviceInfo> deviceInfos = DeviceStore.the(this.context).deviceInfos();
        if (deviceInfos != null) {
            for (DeviceInfo deviceInfo : deviceInfos) {
                DeviceExpert expert = expert(deviceInfo.getDeviceType());
                if (expert != null) {
                    expert.attach(deviceInfo);
                }
            }
        }

        // Created here but started only in start. A Thread can be started once, so each instance
        // can start its loops only once.
        scan = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stop) {
                    scan();
                }
            }
        });
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stop) {
                    work();
                }
            }
        });

    }


    protected void addExpert(DeviceExpert deviceExpert) {
        if (deviceExpert != null) {
            experts.add(deviceExpert);
        }
    }

    /**
     * Restarts classic discovery every 12 s until stopBindScan(). While this runs, needScan() is
     * false, so the LE scan pauses, and the devices that discovery finds are dispatched instead.
     */
    public void startBindScan() {
        stopBindScan = false;
        isInBindScan = true;
        context.registerReceiver(bleReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopBindScan) {
                    scanBind();
                }
            }
        }).start();
    }

    /**
     * Starts discovery when it is not already running, then blocks the bind-scan thread for 12 s
     * before the next check.
     */
    public void scanBind() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!bluetoothAdapter.isDiscovering()) {
            Log.d(TAG, "scan bind-------------------");
            bluetoothAdapter.startDiscovery();
        }
        SystemClock.sleep(12000);
    }

    public void stopBindScan() {
        this.stopBindScan = true;
        if (isInBindScan) {
            context.unregisterReceiver(bleReceiver);
        }
        isInBindScan = false;
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Each pass takes about 5 s whether or not a scan was needed: a scan starts if needed and none
     * is running, then it waits 4 s, stops the scan and waits 1 s.
     */
    public void scan() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (needScan() && !isInScaning) {
            Log.d(TAG, "scan-------------------");
            isInScaning = true;
            bluetoothAdapter.startLeScan(leScanCallback);
        }
        SystemClock.sleep(4000);
        stopLeScan();
        SystemClock.sleep(1000);
    }

    /**
     * Any bound expert makes a scan necessary, but a running bind scan suppresses it.
     */
    public boolean needScan() {
        if (isInBindScan)
            return false;
        for (DeviceExpert deviceExpert : experts) {
            if (deviceExpert.needScan()) {
                return true;
            }
        }
        return false;
    }

    private void stopLeScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (isInScaning && leScanCallback != null) {
            isInScaning = false;
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            dispatchDevice(bluetoothDevice);
        }
    };

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            dispatchDevice(device);
        }
    };

    /**
     * Experts are tried in list order until one matches, and that match also records the device on
     * the expert. Both scans are stopped on that first match, so other bound devices are picked up
     * on later scan passes.
     */
    public void dispatchDevice(BluetoothDevice device) {
        if (device != null) {
            for (DeviceExpert deviceExpert : experts) {
                if (deviceExpert.match(device)) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                    stopLeScan();
                    break;
                }
            }
        }
    }

    /**
     * One pass takes about 0.5 s per expert, 1.5 s with the three experts added in init.
     */
    public void work() {
        for (DeviceExpert deviceExpert : experts) {
            deviceExpert.work();
            SystemClock.sleep(500);
        }
    }

    public void start() {
        stop = false;
        isInScaning = false;
        if (scan != null) {
            scan.start();
        }
        if (worker != null) {
            worker.start();
        }
    }

    /**
     * The loops end only after their current iteration. A bind scan and an LE scan running are
     * stopped here; nulling the callback keeps any later stopLeScan from running.
     */
    public void stop() {
        stop = true;
        stopBindScan();
        stopLeScan();
        leScanCallback = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        for (DeviceExpert deviceExpert : experts) {
            deviceExpert.destory();
        }
        deviceManager = null;
    }

    /**
     * Returns the first expert whose type equals the argument; an unknown or null type gives null.
     */
    public DeviceExpert expert(String type) {
        for (DeviceExpert expert : experts) {
            if (expert.type().equals(type)) {
                return expert;
            }
        }
        return null;
    }

    @Deprecated
    public boolean isConnected(String deviceType) {
        DeviceExpert expert = expert(deviceType);
        return expert != null ? expert.isConnected() : false;
    }

    public boolean isDevice(String deviceType, String deviceMac) {
        DeviceExpert expert = expert(deviceType);
        return expert != null ? expert.matchMac(deviceMac) : false;
    }
}
