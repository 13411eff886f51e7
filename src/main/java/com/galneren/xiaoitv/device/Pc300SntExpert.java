/*
 * Reads SpO2 values from a finger oximeter over BLE and reports an averaged value after the user
 * picks a record in a dialog. The constructor binds BluetoothLeService and registers
 * mDataReceiver, and onFound creates the BLEHelper and connects to the found device's address.
 * When the notification-success broadcast arrives, a FingerOximeter is started over that helper
 * and feeds OnGetSpO2Param. After 21 positive readings, their average goes to onData, which stores
 * it with a timestamp in deviceData and opens the dialog. The dialog's choice sets rid and rname
 * and triggers report(). A disconnect broadcast resets the collected readings so the next
 * connection measures afresh.
 */
package com.galneren.xiaoitv.device;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.util.Log;

import com.creative.FingerOximeter.FingerOximeter;
import com.creative.FingerOximeter.IFingerOximeterCallBack;
import com.creative.base.BaseDate;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.view.DialogHealthFile;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class Pc300SntExpert extends DeviceExpert implements IFingerOximeterCallBack {
    /**
     * Record id and name chosen in the dialog. Both stay null until its callback runs.
     */
    protected String rid;
    protected String rname;

    protected Pc300SntExpert(Context context) {
        super(context, "POD");
        // The callback stores the chosen record before calling report(), so the upload carries the
        // new rid and rname.
        dialog = new DialogHealthFile.Builder(context);
        dialog.setCallBackListener(new DialogHealthFile.DialogCallBackListener() {
            @Override
            public void callBack(String srid, String srname) {
                rid = srid;
                rname = srname;
                report();
            }
        });
        dialog.create();

        Intent gattServiceIntent = new Intent(context, BluetoothLeService.class);
        // Binding is asynchronous: mBluetoothLeService stays null until onServiceConnected, so
        // onFound needs the binding to have completed.
        context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        context.registerReceiver(mDataReceiver, BLEManager.makeGattUpdateIntentFilter());
    }

    /**
     * Created in onFound and cleared when the service disconnects. The notification broadcast is
     * ignored while it is null.
     */
    public BLEHelper mBleHelper;

    private BluetoothLeService mBluetoothLeService;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
                    .getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                return;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeService = null;
            mBleHelper = null;
        }
    };

    protected BroadcastReceiver mDataReceiver = new BroadcastReceiver() {
        // Kept across broadcasts so the disconnect branch can stop the oximeter that the success
        // branch started.
        private FingerOximeter mFingerOximeter;

        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();

            Log.d("dataReceiver", action);

            if ("com.example.bluetooth.le.notification.success".equals(action)) {
                if (mBleHelper == null)
                    return;
                //开启血氧检测线程
                mFingerOximeter = new FingerOximeter(new ReaderBLE(mBleHelper), new SenderBLE(mBleHelper), Pc300SntExpert.this);
                mFingerOximeter.Start();
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // Clearing sended and spoList here lets the next connection collect and send a new
                // average.
                bluetoothDevice = null;
                sended = false;
                spoList.clear();
                if (mFingerOximeter != null) {
                    mFingerOximeter.Stop();
                }
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.close();
                }
            }

        }

    };

    @Override
    public void init() {
        // onData writes to this store, and a successful report clears it.
        deviceData = new DeviceData(context, "xoy_data");
    }

    @Override
    public void destory() {
        // Undoes the constructor's receiver registration and service binding after the superclass
        // cleanup.
        super.destory();
        if (mDataReceiver != null) {
            context.unregisterReceiver(mDataReceiver);
        }
        if (mServiceConnection != null) {
            context.unbindService(mServiceConnection);
        }
    }

    @Override
    public String type() {
        return "血氧仪";
    }

    @Override
    public void onData(String value) {
        Log.d("POD", value);
        // The timestamp is the local time at which the average arrives, formatted as yyyy-MM-dd
        // HH:mm:ss.
        String date = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) + "";
        deviceData.set(value, date);

        opennDlg();
    }

    protected void opennDlg() {
        // Shows the dialog one second later. The isShow check keeps a second call from reopening
        // and reloading a dialog that is already up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    if (!dialog.isShow()) {
                        dialog.show();
                        dialog.loadData();
                    }
                }

            }
        }, 1000);
    }

    /**
     * data is sent both as deviceData and as bo. deviceData is cleared only on success; on fail or
     * error the dialog is dismissed and report_() runs with the stored data kept.
     */
    @Override
    public void report(String data, String date) {
        // did and deviceMac both carry deviceInfo's MAC, and rid and rname are the record chosen
        // in the dialog.
        OkHttpUtils.post()
                .url(Apis.BO_DATA_REPORT)
                .addParams("did", deviceInfo.getDeviceMac())
                .addParams("mdid", Utils.xyDid(context))
                .addParams("deviceName", deviceInfo.getDeviceName())
                .addParams("deviceMac", deviceInfo.getDeviceMac())
                .addParams("deviceData", data)
                .addParams("dt", date)
                .addParams("fid", LoginBiz.getFid())
                .addParams("rid", rid)
                .addParams("rname", rname)
                .addParams("bo", data)
                .build()
                .execute(new AbstractCallBack<BaseBean>(null) {
                    @Override
                    public void success(BaseBean response, int id) {
                        Log.d(TAG, "上报数据成功");
                        dialog.dismiss();
                        deviceData.clear();
                    }

                    @Override
                    public void fail(BaseBean response, int id) {
                        dialog.dismiss();
                        report_();
                    }

                    @Override
                    public void error(Exception e, int id) {
                        dialog.dismiss();
                        report_();
                    }
                });
    }

    @Override
    public void onFound() {
        // Needs mBluetoothLeService bound and bluetoothDevice set. The helper is created before
        // connect so it exists when the notification broadcast arrives.
        mBleHelper = new BLEHelper(mBluetoothLeService);
        mBluetoothLeService.connect(bluetoothDevice.getAddress());
    }

    @Override
    public void work() {
    }

    @Override
    public void dettach() {
        // Besides the superclass detach, closes the bound BluetoothLeService when there is one.
        super.dettach();
        if (mBluetoothLeService != null) {
            mBluetoothLeService.close();
        }
    }

    /**
     * 血氧数据回调接口实现
     */
    @Override
    public void OnGetSpO2Param(int nSpO2, int nPR, float fPI, boolean nStatus, int nMode, float nPower) {
        // Readings at or below zero are skipped. Since adding stops once the list passes 20, the
        // callback after the 21st positive reading averages them. sended lets the average go out
        // once per connection, and handler.post runs onData on the handler's thread.
        Log.i("xoy", nSpO2 + "");
        if (spoList.size() <= 20) {
            if (nSpO2 > 0) {
                spoList.add(nSpO2);
            }
        } else {
            if (!sended) {
                final int nspo2 = getAverage();
                sended = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onData(nspo2 + "");
                    }
                });
            }
        }
    }

    /**
     * Integer division truncates, so 21 readings summing to 2040 give 97. It is only called once
     * the list holds more than 20 values, so the divisor is never zero.
     */
    private int getAverage() {
        int total = 0;
        for (Integer i : spoList) {
            total = total + i;
        }
        return total / spoList.size();
    }

    private List<Integer> spoList = new ArrayList<Integer>();
    /**
     * Set once the average has been posted and reset only by the disconnect broadcast.
     */
    private boolean sended = false;

    /**
     * 血氧波形回调接口实现
     *
     * @param list 血氧波形数据
     */
    @Override
    public void OnGetSpO2Wave(List<BaseDate.Wave> list) {
    }

    /**
     * 连接断开
     */
    @Override
    public void OnConnectLose() {
    }

    /**
     * 获取版本号
     */
    @Override
    public void OnGetDeviceVer(int i, int i1, int i2, int i3) {
    }

    DialogHealthFile.Builder dialog;

}
