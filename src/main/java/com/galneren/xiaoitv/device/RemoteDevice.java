/*
 * Finds and bonds a Bluetooth remote by the TARGET_DEVICE name and tells a static listener when it
 * is ready. onCreate first looks for an already bonded device with that name, registers for
 * discovery results and starts one worker thread that starts discovery every 12 seconds. Each
 * found device goes to findDevice. For a new remote, it bonds it, drops the bond of the one it
 * replaces, saves the new address in shared preferences and notifies the listener. Scanning ends
 * once connected is set, after 27 rounds, or when onDestory sets stop.
 */
package com.galneren.xiaoitv.device;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Set;

public class RemoteDevice implements Runnable {
    private static RemoteDevice me = null;

    /**
     * Preferences file where the bonded address is kept under _r_bonded_mac.
     */
    private static final String _file_name = "_ble_device";
    private static String TAG = "RemoteDevice";

    /**
     * Static, so it outlives the instance. When it is null, a new bond shows a Toast instead.
     */
    public static RemoteConnectedListner remoteConnectedListner;

    public static String TARGET_DEVICE = "XIAOYI001-1";
    /**
     * Static, and set as soon as a bond request starts. It also ends the scan loop.
     */
    public static boolean connected = false;
    public BluetoothDevice device;
    private Thread thread = null;
    private volatile boolean stop = false;
    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            findDevice(bluetoothDevice);
        }
    };
    protected boolean isBonded;
    /**
     * Counts the scan rounds done by run(). It is never reset within an instance.
     */
    private int count = 0;

    protected Context context;

    private RemoteDevice(Context context) {
        this.context = context;
    }

    public static RemoteDevice the(Context context) {
        if (me == null) {
            // Keeps the application context, so the instance holds no Activity.
            me = new RemoteDevice(context.getApplicationContext());
        }
        return me;
    }

    public void onCreate() {
        stop = false;
        isBonded = false;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bds = bluetoothAdapter.getBondedDevices();
        if (bds != null) {
            for (BluetoothDevice bd : bds) {
                // A bonded device with the target name is taken as the remote without checking
                // that it is in range, and the scan thread still starts.
                if (RemoteDevice.TARGET_DEVICE.equals(bd.getName())) {
                    isBonded = true;
                    device = bd;
                    break;
                }
            }
        }

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(bleReceiver, filter1);

        // Started once per instance. onDestory sets it to null.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * The loop stops at its next check, after its current 12 second sleep. Any discovery in
     * progress is cancelled.
     */
    public void onDestory() {
        context.unregisterReceiver(bleReceiver);
        me = null;
        stop = true;
        device = null;
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        thread = null;
    }

    public boolean isBonded() {
        return this.isBonded;
    }

    private void scanDevice() {
        if (!connected && !BluetoothAdapter.getDefaultAdapter().isDiscovering()) BluetoothAdapter.getDefaultAdapter().startDiscovery();
    }

    /**
     * Calls BluetoothDevice's hidden removeBond by reflection. getMethod throws when the method is
     * absent, and the result is unboxed to a boolean.
     */
    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice)
            throws Exception {
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public synchronized void findDevice(BluetoothDevice device) {
        if (TARGET_DEVICE.equals(device.getName())) {
            // The device already held is ignored, so repeated discovery reports do not bond or
            // notify twice.
            if (this.device != null && device.getAddress().equals(this.device.getAddress())) return;
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                // createBond only starts bonding. A true result sets connected and isBonded at
                // once, which also stops the scan loop.
                boolean statu = device.createBond();
                Log.i(TAG, device.getName() + "#" + statu + ":bond??");
                if (statu) {
                    connected = true;

                    isBonded = true;
                    // The earlier remote loses its bond so only the newest one stays paired. A
                    // failure there is only printed.
                    if (this.device != null) {
                        try {
                            removeBond(BluetoothDevice.class, this.device);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    this.device = device;

                    context.getSharedPreferences(_file_name, Context.MODE_PRIVATE)
                            .edit().putString("_r_bonded_mac",
                            this.device.getAddress()).commit();

                    if (remoteConnectedListner != null) {
                        remoteConnectedListner.onConnected();
                    } else {
                        Toast.makeText(context, "已发现所依遥控器，配对成功 " + device.getAddress(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                this.device = device;
                isBonded = true;

                if (remoteConnectedListner != null) {
                    remoteConnectedListner.onConnected();
                }

                return;
            }
        }
    }

    public void markBonded() {
        // Without a known bond, a fixed marker is stored in place of an address. isBonded is set
        // either way.
        if (!isBonded()) {
            context.getSharedPreferences(_file_name, Context.MODE_PRIVATE)
                    .edit().putString("_r_bonded_mac",
                    "#00000000#").commit();
        }
        isBonded = true;
    }

    @Override
    public void run() {
        // Runs at most 27 rounds (count 0 to 26) of 12 seconds, about 5.4 minutes, unless
        // connected or stop ends it sooner. scanDevice skips starting discovery while connected or
        // while discovery is already running.
        while (!connected && count <= 26 && !stop) {
            scanDevice();
            ++count;
            try {
                Thread.sleep(1000 * 12);
            } catch (InterruptedException e) {
            }
        }
    }

    public interface RemoteConnectedListner {
        public void onConnected();
    }
}
