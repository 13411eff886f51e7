/*
 * Finds, connects to and reads one BLE device named TARGET_DEVICE, then uploads each parsed
 * reading. A background thread started by bind() calls scanDevice every 4000 ms. Classic discovery
 * runs until the registered receiver sees a device with the target name; connectNameDevice then
 * asks BleManager to scan by name and connect. Connection callbacks chain discoverServices and
 * then startNotify, each posted to the Activity's UI thread, and notifications with the expected
 * prefix are parsed and passed to reprot. The instance is a shared singleton; onCreate must run
 * before bind, and onDestory unregisters the receiver and drops the singleton.
 */
package com.galneren.xiaoitv.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

public class XtyDevice implements Runnable{
    public static final String TARGET_DEVICE = "000Glucometer01";
    /**
     * Single shared instance. the() builds it from the first Activity passed, and later Activities
     * are ignored until onDestory clears it.
     */
    private static XtyDevice me = null;
    private static String UUID_NOTIFY = "0000fff6-0000-1000-8000-00805f9b34fb";
    private static String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static String TAG = "XtyDevice";
    /**
     * Set true on the UI thread once a connection succeeds and false on connect failure; being
     * static, it can be read without the instance.
     */
    public static boolean connected = false;
    private Thread thread = null;
    private volatile boolean stop = false;
    private boolean isFindDevice = false;
    /**
     * Takes the result of bleManager.notify in startNotify; once it is true the run loop stops
     * scanning.
     */
    private boolean fisrtFind = false;





    private XtyDevice(Activity context){
        this.context = context;
        this.bleManager = new BleManager(this.context) {};
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // The receiver is what calls findDevice when discovery reports a device, so it stays
        // registered until onDestory.
        context.registerReceiver(bleReceiver,filter);
    }

    public static XtyDevice the(Activity context) {
        if(me == null){
            // A later call with a different Activity still returns this instance, which keeps the
            // first context.
            me = new XtyDevice(context);
        }
        return me;
    }

    public void onCreate(){
        // A new Thread is made here because a Thread object can be started only once; bind()
        // starts this one.
        thread = new Thread( this );
        fisrtFind = false;
        stop = false;
        isFindDevice = false;
    }

    public void onDestory(){
        //取消广播
        context.unregisterReceiver( bleReceiver );
        // Clearing the singleton makes the next the() call build a new instance and register a new
        // receiver.
        me = null;
        // The run loop notices stop only after its current 4000 ms sleep ends.
        stop = true;
        fisrtFind = false;
        isFindDevice = false;
        bleManager.closeBluetoothGatt();
    }

    public void bind(){
        // Skips starting the thread again while it runs; thread is null until onCreate has run.
        if(!thread.isAlive()) {
            thread.start();
        }
    }

    private void connectNameDevice(String deviceName) {
        // The three guards skip a new scan-and-connect while one is scanning, connecting or
        // connected, or already has services. This keeps calls from the loop and from the receiver
        // from overlapping.
        if(bleManager.isInScanning()) {
            Log.d(TAG, "isInScanning："+ TARGET_DEVICE);
            return;
        }
        if( bleManager.isConnectingOrConnected() ){
            Log.d(TAG, "isConnectingOrConnected："+ TARGET_DEVICE);
            return;
        }
        if( bleManager.isServiceDiscovered() ){
            Log.d(TAG, "isServiceDiscovered："+ TARGET_DEVICE);
            return;
        }
        Log.d(TAG, "scanNameAndConnect");
        // Scans by name with a 3000 ms timeout, and the connection results arrive in
        // bleGattCallback.
        bleManager.scanNameAndConnect(deviceName, 3000,true, bleGattCallback);
    }


    private void scanDevice(){
        if(!isFindDevice) {//还未找到设备,启动蓝牙扫描
            if (!BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                BluetoothAdapter.getDefaultAdapter().startDiscovery();
            }
        }else {//已找到特定设备,进行扫描并连接
            connectNameDevice(TARGET_DEVICE);
        }
    }

    public void findDevice(String name){
        if(TARGET_DEVICE.equals(name)){
            // Once this is set, later loop passes go straight to connectNameDevice instead of
            // starting discovery.
            isFindDevice = true;
            if(BluetoothAdapter.getDefaultAdapter().isDiscovering())//扫描到特定设备后停止扫描
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            connectNameDevice(TARGET_DEVICE);
        }
    }

    private boolean startNotify(String serviceUUID, String characterUUID){
        boolean suc = bleManager.notify(serviceUUID, characterUUID, new BleCharacterCallback() {
            @Override
            public void onSuccess(final BluetoothGattCharacteristic characteristic) {
                Log.d(TAG, "notify success： \n"+String.valueOf(HexUtil.encodeHex(characteristic.getValue())));

                String data = String.valueOf(HexUtil.encodeHex(characteristic.getValue()));
                // Uses the same prefix and layout as TechnaxxBPExpert: hp from characters 12 to
                // 13, lp from 16 to 17, hr from 24 to 25 and the flag from 26 to 27, with the
                // numbers parsed as hex.
                if(data!=null && data.startsWith("0240dd0c1c00")){
                    Log.d(TAG, data);

                    final int hp = Integer.parseInt(data.substring( 12, 14),16);
                    final int lp = Integer.parseInt(data.substring( 16, 18),16);
                    final int hr = Integer.parseInt(data.substring( 24, 26),16);
                    final String flag = data.substring( 26, 28);

                    // A zero hp or hr leaves the handler here, so the 10 ms sleep below is also
                    // skipped for such readings.
                    if(hr ==0|| hp ==0){
                        return;
                    }

                    String tag;
                    // Flag "00" gives tag A, and any other two characters give B.
                    if("00".equals(flag)){
                        tag = "A";
                    }else{
                        tag = "B";
                    }
                    Log.d(TAG, hr+","+hp+",,"+lp+","+tag);

                    // The upload is posted to the Activity's UI thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XtyDevice.this.reprot(hp, lp, hr, tag);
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
        // Storing the result ends the scan loop in run() on success; a false result leaves
        // scanning going.
        fisrtFind = suc;
        return suc;
    }

    @Override
    public void run() {
        // Scans every 4000 ms and exits once notify succeeds or stop is set.
        while (!fisrtFind && !stop) {
            Log.d(TAG, "----------Scaning " + TARGET_DEVICE + " ");
            scanDevice();
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
            }
        }
    }

    protected BleManager bleManager;
    protected Activity context;
    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // device.getName() can be null; findDevice then finds no match because equals(null) is
            // false.
            Log.d(TAG, device.getName()+"#"+device.getAddress());
            XtyDevice.this.findDevice(device.getName());
        }
    };

    private BleGattCallback bleGattCallback = new BleGattCallback() {

        @Override
        public void onNotFoundDevice() {
            Log.d(TAG, "onNotFoundDevice： "+ TARGET_DEVICE);
        }

        @Override
        public void onFoundDevice(BluetoothDevice bluetoothDevice) {
            Log.d(TAG, "onFoundDevice： "+ bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
        }

        @Override
        public void onConnectSuccess(final BluetoothGatt gatt, int status) {
            Log.d(TAG, "onConnectSuccess： "+ gatt.getDevice().getName()+":"+gatt.getDevice().getAddress());
            // Both the flag update and discoverServices are posted to the UI thread instead of
            // running on the callback's thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    gatt.discoverServices();
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            Log.d(TAG, "onServicesDiscovered:" + gatt.getDevice().getName() + ":" + gatt.getDevice().getAddress());

            // Lists every service and characteristic to the log only; notify setup below does not
            // use this loop.
            for (BluetoothGattService service : gatt.getServices()) {
                Log.d(TAG, service.getUuid() + " >>>");
                for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                    Log.d(TAG, character.getUuid() +"!!" );
                }
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Subscribes to the fixed service and notify UUIDs, the last step of the
                    // connect chain.
                    startNotify(UUID_SERVICE,UUID_NOTIFY);
                }
            });
        }



        @Override
        public void onConnectFailure(BleException exception) {
            Log.d("bleexception", exception+"");
            connected = false;
            bleManager.handleException(exception);
        }
    };

    /**
     * Sends only mdid, fid, a timestamp taken at upload time and the four parsed values.
     * execute(null) passes no callback, so the outcome of the post is not handled.
     */
    public void reprot(int hp,int lp,int hr,String tag) {
        OkHttpUtils.post()
                .url(Apis.DATA_REPORT)
                .addParams("mdid",Utils.xyDid(context))

                .addParams("fid", LoginBiz.getFid())
                .addParams("dt", DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())+"" )

                .addParams("hp", hp+"")
                .addParams("lp", lp+"")
                .addParams("hr", hr+"")
                .addParams("tag",tag+"")
                .build()
                .execute(null);
    }

}
