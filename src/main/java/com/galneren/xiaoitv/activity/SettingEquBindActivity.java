/*
 * Pairs a Bluetooth health device, chosen by the "title" and "type" extras, and registers it with
 * the server. onCreate turns Wi-Fi off if it is on, and networkReceiver starts the bind scan once
 * Wi-Fi reports disabled; if Wi-Fi was already off, onCreate starts the scan itself. bleReceiver
 * passes each found device to dispatchDevice, which keeps one the expert matches, stops the scan
 * and turns Wi-Fi back on. When a network is up, bind() posts the device to the server and, on
 * success, stores it, attaches it and finishes after 2 s. The fields isbind and did are the state
 * shared between these paths.
 */
package com.galneren.xiaoitv.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.WifiAdmin;
import com.galneren.xiaoitv.device.DeviceExpert;
import com.galneren.xiaoitv.device.DeviceInfo;
import com.galneren.xiaoitv.device.DeviceManager;
import com.galneren.xiaoitv.device.DeviceStore;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * ClassName: SettingEquBindActivity
 * Description: 设备绑定
 * 监听wifi状态变化
 * 扫描蓝牙设备
 */
public class SettingEquBindActivity extends XiaoiTVSwitchActivity {

    /**
     * From the "title" extra; it picks the prompts in onCreate and the success image in bind.
     */
    private String title;
    private WifiAdmin wifiAdmin = null;
    /**
     * Null when DeviceManager has no expert for dtype; every scan start and match checks for this.
     */
    private DeviceExpert expert;
    private Handler handler = new Handler();
    /**
     * From the "type" extra; it is the key for the expert lookup, is sent to the server, and picks
     * the failure images.
     */
    private String dtype;
    @BindView(R.id.equ_bind_img)
    ImageView equ_bind_img;
    @BindView(R.id.txt_info)
    TextView txt_info;
    @BindView(R.id.txt_info_2)
    TextView txt_info_2;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.txt_info_3)
    TextView txt_info_3;

    /**
     * 蓝牙设备发现广播接收者
     */
    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice btDev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            String s = btDev.getName() + "#" + btDev.getAddress();

            // The found device's name#address is shown only while no bind request is in flight, so
            // the text stops changing once binding starts.
            if (txt_info_3 != null && !isbind) {
                txt_info_3.setText(s);
            }
            dispatchDevice(btDev);
        }
    };

    /**
     * 网络状态广播接收者
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // -1 is the default if the extra is missing, and it matches no Wi-Fi state.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                //WIFI关闭后开始蓝牙绑定扫描
                if (state == WifiManager.WIFI_STATE_DISABLED) {
                    if (expert != null)
                        DeviceManager.the(SettingEquBindActivity.this).startBindScan();
                }
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // CONNECTIVITY_ACTION also fires when the network is lost, so bind is tried only
                // when a network is up; bind itself returns early if no device has matched yet.
                boolean netStatus = Utils.isNetworkEable(SettingEquBindActivity.this);

                if (netStatus) {
                    //设备绑定
                    bind();
                }
            }

        }
    };
    /**
     * Set when a request is sent and reset only on fail or error, so after a success later
     * broadcasts never send again.
     */
    protected boolean isbind = false;//是否正在绑定
    /**
     * MAC of the matched device; while it is null, bind() does nothing.
     */
    protected String did = null;
    protected String dname = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiAdmin = new WifiAdmin(this);
        setContentView(R.layout.activity_equ_bind);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        setTitle(title);
        dtype = getIntent().getStringExtra("type");
        // Titles other than these three keep the layout's default texts and image.
        if (title.equals("血压仪")) {
            txt_info.setText("请按照以下操作提示匹配血压仪");
            txt_info_2.setText("按下“设定”键激活屏幕，自动匹配成功");
            equ_bind_img.setImageResource(R.drawable.blood_press_instrument);
        } else if (title.equals("血糖仪")) {
            txt_info.setText("请按照以下操作提示匹配血糖仪");
            txt_info_2.setText("长按“M”键至少5秒钟，直至匹配成功");
            equ_bind_img.setImageResource(R.drawable.blood_sugar_instrument);
        } else if (title.equals("血氧仪")) {
            txt_info.setText("请按照以下操作提示匹配血氧仪");
            txt_info_2.setText("手指放入血氧仪内至屏幕亮起，自动匹配成功");
            equ_bind_img.setImageResource(R.drawable.blood_oxygen_instrument);
        }
        //过滤 蓝牙搜索到设备就往下走
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        registerReceiver(bleReceiver, filter);
        //启动网络状态广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        expert = DeviceManager.the(this).expert(dtype);
        // For an unsupported type the screen shows the failure state right away; Wi-Fi is still
        // closed below, but no scan is started.
        if (expert == null) {
            Utils.injectTextDefalut(txt_info, "暂不支持此种设备！", "暂不支持此种设备！");
            txt_info_2.setVisibility(View.INVISIBLE);
            if (dtype.equals("血压仪"))
                equ_bind_img.setImageResource(R.drawable.xyy_fail);
            else if (dtype.equals("血糖仪"))
                equ_bind_img.setImageResource(R.drawable.xty_fail);
            else if (dtype.equals("血氧仪"))
                equ_bind_img.setImageResource(R.drawable.xoy_fail);
            indicator.setVisibility(View.GONE);
        }
        // If Wi-Fi was on, the scan waits for networkReceiver to see WIFI_STATE_DISABLED;
        // otherwise it starts here.
        if (wifiAdmin.isWifiEnabled()) {
            wifiAdmin.closeWifi();
        } else if (expert != null) {
            DeviceManager.the(this).startBindScan();
        }
    }

    /**
     * 根据设备名称匹配蓝牙设备并开始绑定
     */
    private void dispatchDevice(BluetoothDevice btDev) {
        // Devices the expert does not match by name are ignored, and scanning goes on.
        if (expert != null && expert.matchName(btDev)) {
            did = btDev.getAddress();
            dname = btDev.getName();
            indicator.setVisibility(View.VISIBLE);
            txt_info.setText("正在绑定设备...");
            txt_info_2.setVisibility(View.INVISIBLE);
            // The scan is stopped before Wi-Fi is reopened, so the first matching device is the
            // one bound.
            DeviceManager.the(this).stopBindScan();
            wifiAdmin.openWifi();
            // Wi-Fi has only just been asked to turn on, so if no network is up yet, bind is left
            // to networkReceiver's connectivity broadcast.
            boolean conn = Utils.isNetworkEable(this);
            if (conn) {
                //设备绑定
                bind();
            }
        }
    }


    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Tears down everything onCreate set up: both receivers, the pending finish, the scan, and
        // reopening Wi-Fi so it is not left off when no device was bound.
        super.onDestroy();
        //移除广播接收器
        unregisterReceiver(bleReceiver);
        unregisterReceiver(networkReceiver);
        handler.removeCallbacks(finishTask);
        DeviceManager.the(this).stopBindScan();
        wifiAdmin.openWifi();
    }

    /**
     * Posted 2000 ms after a successful bind and removed in onDestroy, so it never runs on a
     * destroyed activity.
     */
    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            SettingEquBindActivity.this.finish();
        }
    };

    public void bind() {
        //不重复绑定
        if (!isbind && did != null) {
            // The flag is set before the request goes out, so connectivity broadcasts that arrive
            // in the meantime cannot send a second one.
            isbind = true;
            OkHttpUtils
                    .post()
                    .url(Apis.BIND_DEVICE)
                    .tag(this)
                    .addParams("did", did)
                    .addParams("dname", dname)
                    .addParams("dtype", dtype)
                    .addParams("fid", LoginBiz.getFid())
                    .build()
                    .execute(new AbstractCallBack<BaseBean>(null) {
                        @Override
                        public void fail(BaseBean response, int id) {
                            // Resetting isbind while did stays set lets the next connectivity
                            // broadcast with a network up send the request again.
                            isbind = false;
                            txt_info.setText(response.getMsg());
                            if (dtype.equals("血压仪"))
                                equ_bind_img.setImageResource(R.drawable.xyy_fail);
                            else if (dtype.equals("血糖仪"))
                                equ_bind_img.setImageResource(R.drawable.xty_fail);
                            else if (dtype.equals("血氧仪"))
                                equ_bind_img.setImageResource(R.drawable.xoy_fail);
                            indicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void error(Exception e, int id) {
                            isbind = false;
                            // The error message is built from dtype, for example "血压仪" followed by
                            // the error suffix.
                            txt_info.setText(dtype + "绑定时，发生错误！！！");
                            if (dtype.equals("血压仪"))
                                equ_bind_img.setImageResource(R.drawable.xyy_fail);
                            else if (dtype.equals("血糖仪"))
                                equ_bind_img.setImageResource(R.drawable.xty_fail);
                            else if (dtype.equals("血氧仪"))
                                equ_bind_img.setImageResource(R.drawable.xoy_fail);
                            indicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void success(BaseBean response, int id) {
                            // isbind stays true here, so no further bind is sent for the rest of
                            // this screen's life.
                            indicator.setVisibility(View.INVISIBLE);
                            txt_info.setText("健康设备添加成功");
                            txt_info_2.setVisibility(View.INVISIBLE);
                            // The success image is chosen by title, whereas the failure images are
                            // chosen by dtype.
                            if (title.equals("血压仪"))
                                equ_bind_img.setImageResource(R.drawable.xyy_success);
                            else if (title.equals("血糖仪"))
                                equ_bind_img.setImageResource(R.drawable.xty_success);
                            else if (title.equals("血氧仪"))
                                equ_bind_img.setImageResource(R.drawable.xoy_success);
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setDeviceMac(did);
                            deviceInfo.setDeviceName(dname);
                            deviceInfo.setDeviceType(dtype);
                            //保存设备关联信息
                            DeviceStore.the(SettingEquBindActivity.this).store(deviceInfo);
                            if (expert != null)
                                expert.attach(deviceInfo);
                            //通知设备已绑定
                            EventBus.getDefault().post(new DeviceInfo(dtype));
                            // The activity stays open 2000 ms so the success image is visible,
                            // then finishTask closes it.
                            handler.postDelayed(finishTask, 2000);
                        }
                    });
        }

    }
}
