/*
 * Asks for the password of a secured network chosen in WiFiSettingActivity and joins it. initData
 * registers with EventBus, and the sticky DataSynEvent is then delivered on the main thread to
 * onUserEvent. That method sets the name label and the confirm button for that ScanResult. Confirm
 * picks a cipher type from the capabilities string and calls WifiAdmin.connect; a true result sets
 * connectStarted. WifiReceiver, registered in onResume, shows authentication errors, and when
 * Wi-Fi reaches CONNECTED while connectStarted is set it saves the configuration and finishes.
 */
package com.galneren.xiaoitv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galneren.xiaoitv.activity.LoginActivity;
import com.galneren.xiaoitv.activity.TvActivity;
import com.galneren.xiaoitv.activity.XiaoiTVSwitchActivity;
import com.galneren.xiaoitv.bean.DataSynEvent;
import com.galneren.xiaoitv.common.WifiAdmin;
import com.galneren.xiaoitv.common.WifiConnect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConnectActivity extends XiaoiTVSwitchActivity implements View.OnFocusChangeListener {
	private EditText mWifiPassWord;
	private LinearLayout actionbar;
	private Button btn;
	private TextView mWifiText;
	private TextView mWifiStatus;
	private ScanResult mScanResult;
	private String mWifiName;
	private TextView tips;
	private String info;
	/**
	 * Set by the confirm button and cleared by the first CONNECTED broadcast that follows.
	 * CONNECTED broadcasts that arrive before a started attempt therefore do not close the screen.
	 */
	private boolean	connectStarted=	false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_login_layout);
		// initView must come before initData. The sticky event can be delivered during EventBus
		// registration, and setListener then uses mWifiText, mWifiPassWord and btn.
		initView();
		initData();
		setTitle("网络连接");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after every pause, so registerReceiver checks for an existing receiver. It
		// stays registered until onDestroy.
		registerReceiver();
	}

	public void initView() {
		mWifiPassWord = (EditText) findViewById(R.id.edit);
		actionbar = (LinearLayout) findViewById(R.id.actionbar);
		mWifiText=(TextView)findViewById(R.id.wifi_name);
		mWifiStatus=(TextView)findViewById(R.id.wifi_status);
		tips=(TextView)findViewById(R.id.tips);
		btn=(Button)findViewById(R.id.btn_confirm);
		mWifiPassWord.setOnFocusChangeListener(this);
		btn.setOnFocusChangeListener(this);
	}

	public	void	initData(){
		EventBus.getDefault().register(this);
		info = getIntent().getStringExtra("Key");
	}
	/**
	 * Each delivered event adds one more TextWatcher to the field and replaces the click listener
	 * with one bound to the new ScanResult.
	 */
	private void setListener(final ScanResult scanResult, String wifiName) {
		mWifiText.setText(wifiName);
		// 密码输入框
		mWifiPassWord.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(s)) {
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field gets a toast and no connection attempt. The length is checked
				// before trimming, so a password of only spaces passes this check.
				if (mWifiPassWord.length() <= 0) {
					Toast.makeText(WifiConnectActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else {
					Editable etable = mWifiPassWord.getText();
					Selection.setSelection(etable, etable.length());
					WifiConnect.WifiCipherType type;
					// WPA is checked first, so "[WPA2-PSK-CCMP][ESS]" also gives WIFICIPHER_WPA.
					// WEP is chosen only when "WPA" is absent, as in "[WEP][ESS]".
					if (scanResult.capabilities.toUpperCase().contains("WPA")) { // WPA加密
					Log.i("mimam1",""+String.valueOf(scanResult));
						type = WifiConnect.WifiCipherType.WIFICIPHER_WPA;
					} else if (scanResult.capabilities.toUpperCase().contains("WEP")) { // WEP加密
						type = WifiConnect.WifiCipherType.WIFICIPHER_WEP;
					} else { // 没有加密
						type = WifiConnect.WifiCipherType.WIFICIPHER_NOPASS;
					}
					WifiAdmin wifiAdmin = new WifiAdmin(WifiConnectActivity.this);
					 // The password is trimmed, so " abc " is sent as "abc". The boolean result
					 // decides which status text appears below.
					 connectStarted = wifiAdmin.connect(scanResult.SSID,
							mWifiPassWord.getText().toString().trim(), type);
					if (!connectStarted) {
						mWifiStatus.setText("密码错误");
					} else {
						mWifiStatus.setText("连接中•••");
					}
				}
			}
		});
	}

	/**
	 * Being sticky, this also receives an event posted before this activity registered. MAIN runs
	 * it on the UI thread, so it may touch the views.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onUserEvent(DataSynEvent event) {
		this.mWifiName = event.getWifiName();
		this.mScanResult = event.getScanResult();
		setListener(mScanResult, mWifiName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering does not remove the sticky event, so the last DataSynEvent posted stays
		// available to any later subscriber.
		EventBus.getDefault().unregister(this);
		unregisterReceiver();
	}

	private void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	private WifiReceiver mReceiver;

	private void registerReceiver() {
		// 已注册时不再重复注册
		if (null != mReceiver) {
			return;
		}
		mReceiver = new WifiReceiver();
		IntentFilter filter = new IntentFilter();
		// 监听wifi的连接与断开
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		//监听wifi的打开与关闭
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		// 监听wifi列表的变化
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		// 监听wpa_supplicant状态变化
		filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(mReceiver, filter);
	}
	private void unregisterReceiver() {
		if (null != mReceiver) {
			unregisterReceiver(mReceiver);
		}
	}

	/**
	 * Being an inner class, it reads and clears the activity's connectStarted, updates mWifiStatus
	 * and calls finish.
	 */
	public class WifiReceiver extends BroadcastReceiver {

		protected static final String TAG = "WifiConnectActivity";
		/**
		 * These two flags only stop the same log line from repeating and are never reset. They do
		 * not affect the connection logic.
		 */
		private boolean isDisConnected = false;
		private boolean isConnecting = false;

		@Override
		public void onReceive(Context context, Intent intent) {	//检查网络状态是否改变
			if (intent.getAction().equals(
					WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
				Log.d(TAG, "网络已经改变");
				NetworkInfo info = intent
						.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
					if (!isDisConnected) {
						Log.d(TAG, "wifi已经断开");
						isDisConnected = true;
					}

				} else if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
					if (!isConnecting) {
						Log.d(TAG, "正在连接...");
						isConnecting = true;
					}

				} else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
					// Finishing here is what closes this screen after a successful join started
					// from the confirm button.
					if (connectStarted)	{
						connectStarted	=	false;
						Log.d(TAG, "连接成功...");
						mWifiStatus.setText("已连接");
						WifiManager wifiManager = (WifiManager) context
								.getSystemService(Context.WIFI_SERVICE);
						wifiManager.saveConfiguration();
						finish();
					}
				}

			} else if (intent.getAction().equals(
					WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
				// A missing error extra reads as 0 and goes to default. An authentication error
				// changes only the status text and leaves connectStarted set, so a later CONNECTED
				// still closes the screen.
				int error = intent.getIntExtra(
						WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
				switch (error) { // Wifi密码错误
				case WifiManager.ERROR_AUTHENTICATING:
					Log.d(TAG, "密码认证错误Code为：" + error);
					mWifiStatus.setText("密码错误");
					break;

				default:
					break;
				}
			} else if (intent.getAction().equals(
					WifiManager.WIFI_STATE_CHANGED_ACTION)) {
				int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
						0);
				Log.e("H3c","wifiState"+wifiState);
				// Wi-Fi state changes are only logged here.
				switch (wifiState) {
				case WifiManager.WIFI_STATE_ENABLING: //Wifi正在启动
					Log.d(TAG, "wifi正在启用");
					break;
				case WifiManager.WIFI_STATE_ENABLED:
					Log.d(TAG, "Wi-Fi已启用。");
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus moving between the password field and the confirm button switches the hint text
		// shown in tips.
		if(hasFocus){
			if(v.getId()==R.id.edit){
				tips.setText(R.string.wifi_connnect_password_info);
			}else if(v.getId()==R.id.btn_confirm){
				tips.setText(R.string.wifi_connnect_confirm_info);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Unlike WiFiSettingActivity, Back always closes this screen, whatever the value of info.
		finish();
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// As in WiFiSettingActivity, F2 and F3 open LoginActivity and TvActivity only when the
		// forwarded info is not "1".
		if (!"1".equals(info)){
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
}
