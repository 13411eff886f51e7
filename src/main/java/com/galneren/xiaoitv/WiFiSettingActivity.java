/*
 * Lists nearby Wi-Fi networks and connects to the one the user picks. onCreate registers the
 * broadcast receiver, reads the "Key" extra into info, builds the list and switches Wi-Fi on.
 * Clicking a row checks its capabilities string: an open network is joined directly through
 * WifiAdmin, and a secured one is passed to WifiConnectActivity as a sticky EventBus event. The
 * receiver reloads the list on scan, signal and Wi-Fi state changes. When a connection comes up it
 * closes the screen, unless info is "1". That value also shows the WifiSetting panel, enables Back
 * and turns off the F2/F3 shortcuts.
 */
package com.galneren.xiaoitv;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galneren.xiaoitv.activity.LoginActivity;
import com.galneren.xiaoitv.activity.TvActivity;
import com.galneren.xiaoitv.activity.XiaoiTVSwitchActivity;
import com.galneren.xiaoitv.adapter.WifiListViewAdapter;
import com.galneren.xiaoitv.bean.DataSynEvent;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.WifiAdmin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @para WiFi设置
 */
public class WiFiSettingActivity extends XiaoiTVSwitchActivity {
    private final static int REQ_SET_WIFI = 200;
    protected boolean isUpdate = true;

    /**
     * Holds the text of the clicked row's name view, which is sent together with the ScanResult.
     */
    private String wifiName;
    private WifiListViewAdapter mAdapter;
    private WifiAdmin mWifiAdmin;
    /**
     * Given to the adapter when it is created; the adapter's loadDatas refreshes the rows.
     */
    private List<ScanResult> list = new ArrayList<>();
    private ListView listView;
    /**
     * The "Key" extra. It is compared with "1" in onNewIntent, initView, the receiver,
     * onBackPressed and onKeyUp, and it is passed on to WifiConnectActivity.
     */
    private String info;
    private TextView wifiNameView;
    private LinearLayout WifiSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        // The receiver is registered here, before the adapter and WifiAdmin exist. This works
        // because its callbacks run on the main thread, so none can run until onCreate has
        // returned and both have been set.
        registerReceiver();
        info = getIntent().getStringExtra("Key");
        initView();
        // createWiFiInfo must run after initView, because it needs listView. The click handler
        // reads mWifiAdmin, which is only set by openWiFi, but clicks cannot arrive before
        // onCreate has finished.
        createWiFiInfo();
        openWiFi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces info. The panel is only ever made visible, so once it is shown it
        // stays shown even if a later intent carries a different value.
        info = intent.getStringExtra("Key");
        if ("1".equals(info)) {
            WifiSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * @name 打开wifi
     */
    private void openWiFi() {
        // Also kept for the click handlers and for the startScan call in the receiver.
        mWifiAdmin = new WifiAdmin(this);
        mWifiAdmin.openWifi();
    }

    private void initView() {
        setTitle("网络设置");
        listView = (ListView) findViewById(R.id.freelook_listview);
        WifiSetting = (LinearLayout) findViewById(R.id.WifiSetting);
        if ("1".equals(info)) {
            WifiSetting.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    private void createWiFiInfo() {
        mAdapter = new WifiListViewAdapter(this, list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int pos, long id) {
                // Takes the ScanResult behind the clicked position from the adapter.
                ScanResult scanResult = (ScanResult) mAdapter.getItem(pos);
                // The name is read from the clicked row's view, not from the ScanResult.
                wifiNameView = (TextView) view.findViewById(R.id.txt_wifi_name);
                String desc = "";//网络描述
                String descOri = scanResult.capabilities;//网络描述原字符串
                // Each WPA check below overrides the one before it. Example:
                // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" sets desc to "WPA", then "WPA2", then
                // "WPA/WPA2". "WPA2-PSK" on its own does not contain "WPA-PSK".
                if (descOri.toUpperCase().contains("WPA-PSK")) {
                    desc = "WPA";
                }
                if (descOri.toUpperCase().contains("WPA2-PSK")) {
                    desc = "WPA2";
                }
                if (descOri.toUpperCase().contains("WPA-PSK") && descOri.toUpperCase().contains("WPA2-PSK")) {
                    desc = "WPA/WPA2";
                }
                // WEP, 802.1X (EAP) and WPA3 (SAE) networks take a key as well.
                if (desc.equals("") && descOri.toUpperCase().matches(".*(WEP|EAP|SAE).*")) {
                    desc = descOri;
                }

                // Only a network without any of these is open: an empty desc is connected to
                // directly, any other opens the password screen.
                if (desc.equals("")) {                                     //不需要密码连接WIFI
                    // desc is used only to decide between the two paths; its text is never shown
                    // or passed on.
                    connectWithoutPassword(scanResult);
                } else {
                    connectWithPassword(scanResult);                                //需要密码连接WiFi
                }
            }

            // A network that is already connected only gets a toast. Otherwise the event is posted
            // before the next screen starts.
            private void connectWithPassword(ScanResult scanResult) {               //需要密码连接WIFI;
                if (mWifiAdmin.isConnect(scanResult)) {
                    Toast.makeText(WiFiSettingActivity.this, "当前WiFi已连接", Toast.LENGTH_SHORT).show();
                } else {
                    wifiName = wifiNameView.getText().toString();
                    // The event is sticky, so it still reaches WifiConnectActivity when that
                    // screen registers with EventBus after it has started.
                    EventBus.getDefault().postSticky(new DataSynEvent(scanResult, wifiName));
                    Intent intent = new Intent(WiFiSettingActivity.this, WifiConnectActivity.class);
                    // Passing info on makes WifiConnectActivity apply the same "1" rule to its
                    // F2/F3 keys.
                    intent.putExtra("Key", info);
                    startActivity(intent);
                }
            }

            private void connectWithoutPassword(ScanResult scanResult) {       //不需要密码连接
                if (mWifiAdmin.isConnect(scanResult)) {
                    Toast.makeText(WiFiSettingActivity.this, "当前WiFi已连接", Toast.LENGTH_SHORT).show();
                } else {
                    // If connectSpecificAP returns true, this screen closes at once, without
                    // waiting for a connectivity broadcast. If it returns false, only a toast is
                    // shown.
                    boolean iswifi = mWifiAdmin.connectSpecificAP(scanResult);
                    if (iswifi) {
                        finish();
                    } else {
                        Toast.makeText(WiFiSettingActivity.this, "连接失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        // Fills the list once at startup; after that, the receiver's broadcasts trigger the
        // reloads.
        mAdapter.loadDatas();
    }

    /**
     * @注册Wifi监听广播
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // 监听wifi的连接与断开
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //监听wifi的打开与关闭
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // 监听wifi列表的变化
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // 监听wpa_supplicant状态变化
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Wifi信号强度
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
       // 连接状态变化
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Every action in the filter reaches the same mReceiver. Those that onReceive does not
        // check, such as NETWORK_STATE_CHANGED and SUPPLICANT_STATE_CHANGED, do nothing.
        registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }

    }

    /**
     * Created by the field initializer, so it already exists when onCreate calls registerReceiver.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This is a separate if, not part of the else-if chain below, so a connectivity
            // broadcast goes on to the action checks after it, where it matches none.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                boolean isConnected = Utils.isNetworkEable(WiFiSettingActivity.this);
                NetworkInfo nInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // The configuration is saved only for Wi-Fi connections.
                if (isConnected && nInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    wifiManager.saveConfiguration();
                }
                if (isConnected && !"1".equals(info)) {

                    finish();
                }
            }
            // New scan results and signal strength changes both reload the whole list.
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                if (null != mAdapter) {
                    mAdapter.loadDatas();
                }
            } else if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
                if (null != mAdapter) {
                    mAdapter.loadDatas();
                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra reads as 0, which is neither DISABLED nor ENABLED, so it goes to
                // default and does nothing.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        if (null != mAdapter) {
                            mAdapter.loadDatas();
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        // Starting a scan here means a SCAN_RESULTS_AVAILABLE broadcast should
                        // follow and reload the list a second time with real results.
                        mWifiAdmin.startScan();
                        if (null != mAdapter) {
                            mAdapter.loadDatas();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isUpdate = false;
        // The receiver is unregistered on destroy, so it keeps getting broadcasts while the
        // activity is paused.
        unregisterReceiver();
        mAdapter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        if ("1".equals(info)) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Releasing F4 ends the hold, so the next press starts a new 5 s timer.
        if (keyCode == KeyEvent.KEYCODE_F4) {
            settingsKeyDownTime = -1;
        }
        if (!"1".equals(info)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_F2:
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return true;
                case KeyEvent.KEYCODE_F3:
                    Intent intent2 = new Intent();
                    intent2.setClass(this, TvActivity.class);
                    startActivity(intent2);
                    return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    //支持按键处理
    private long settingsKeyDownTime = -1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_F4:
                if (settingsKeyDownTime == -1) {
                    settingsKeyDownTime = System.currentTimeMillis();
                }
                long now = System.currentTimeMillis();
                if (now - settingsKeyDownTime > 5000) {
                    // 跳转系统设置界面
                    settingsKeyDownTime = -1;
                    // Opens the system Settings app in a new task, outside this app's back stack.
                    ComponentName cn = new ComponentName("com.android.settings",
                            "com.android.settings.Settings");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(cn);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                // F4 down events are always consumed, even before the 5 s have passed.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
