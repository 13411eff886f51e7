/*
 * Drives a status bar view. It shows the city and an HH:mm time, and it shows or hides icons for
 * the remote and three health-device types according to their connection state. The static
 * registerReceiver builds the instance, binds the views, paints once, and then registers for ACL
 * connect and disconnect broadcasts and minute-tick broadcasts. The constructor also subscribes to
 * EventBus connection events. Both the broadcast path and the event path update the boolean flags
 * (or the shared RemoteDevice.connected) and then repaint through displayStateOf.
 * unregisterReceiver must be called to drop both registrations and the view references.
 */
package com.galneren.xiaoitv.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.creative.FingerOximeter.FingerOximeter;
import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.device.BLEManager;
import com.galneren.xiaoitv.device.DeviceExpert;
import com.galneren.xiaoitv.device.DeviceManager;
import com.galneren.xiaoitv.device.FingerOximeterCallBack;
import com.galneren.xiaoitv.device.ReaderBLE;
import com.galneren.xiaoitv.device.RemoteDevice;
import com.galneren.xiaoitv.device.SenderBLE;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class StateBarReceiver extends BroadcastReceiver {

	protected Context context;
	
	protected TextView city;
	protected TextView time;
	protected View netWork;
	protected View remote;
	/**
	 * Connection flags for the three device types named in setStateOf and onMessageEvent. Each
	 * stays false until a link or an event says otherwise.
	 */
	private boolean xyyStatus = false;
	private boolean xtyStatus = false;
	private boolean xoyStatus = false;
	protected View xyy;
	protected View xty;
	protected View xoy;
	/**
	 * Set and started only when the notification-success action arrives while
	 * BLEManager.mBleHelper is non-null.
	 */
	private FingerOximeter mFingerOximeter;//血氧仪

	public static StateBarReceiver registerReceiver(Context context, View stateBar) {
		StateBarReceiver stateBarReceiver = null;
		if(context == null) return stateBarReceiver;
		stateBarReceiver = new StateBarReceiver();
		stateBarReceiver.context = context;
		stateBarReceiver.initView(stateBar);
		// Paint once now, because tick and ACL broadcasts only come later.
		stateBarReceiver.displayInfoOf();//时间,城市
		stateBarReceiver.displayStateOf();//设备连接状态
		
		IntentFilter aclConnected = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
		IntentFilter aclDisconnected = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		aclDisconnected.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
		
		IntentFilter filter = new IntentFilter();
		// ACTION_TIME_TICK fires each minute and is delivered only to receivers registered in
		// code; each tick refreshes the clock.
		filter.addAction(Intent.ACTION_TIME_TICK);
		context.registerReceiver(stateBarReceiver, aclDisconnected);
		context.registerReceiver(stateBarReceiver, aclConnected);
		context.registerReceiver(stateBarReceiver, filter);
		
		return stateBarReceiver;
	}

	/**
	 * Subscribes to EventBus here, so every instance stays registered with the bus until
	 * unregisterReceiver runs.
	 */
	private StateBarReceiver() {
		//注册监听
		EventBus.getDefault().register(this);
	}

	public void initView(View stateBar) {
		// Without a bar, all view fields stay null and each display method skips them.
		if (stateBar == null) {
			return;
		}
		city = (TextView) stateBar.findViewById(R.id.tv_city);
		time = (TextView) stateBar.findViewById(R.id.tv_date);
		
		netWork = stateBar.findViewById(R.id.tv_wifi);
		remote = stateBar.findViewById(R.id.tv_icon_remote);
		xyy = stateBar.findViewById(R.id.tv_icon_xyy);
		xty = stateBar.findViewById(R.id.tv_icon_xty);
		xoy = stateBar.findViewById(R.id.tv_icon_xoy);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		 if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			setStateOf(device.getName(), device.getAddress(), true);
			displayStateOf();//设备连接状态
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			setStateOf(device.getName(), device.getAddress(), false);
			displayStateOf();//设备连接状态
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			setStateOf(device.getName(), device.getAddress(), false);
			displayStateOf();//设备连接状态
		} else if (action.equals(Intent.ACTION_TIME_TICK)) {
			displayInfoOf();
		}else if("com.example.bluetooth.le.notification.success".equals(action)){
			//血氧仪通知成功后启动血氧仪
			if(BLEManager.mBleHelper != null){
				// Wraps the shared BLE helper in a reader and a sender, and reports through a
				// callback built from this context.
				mFingerOximeter = new FingerOximeter(new ReaderBLE(BLEManager.mBleHelper), new SenderBLE(BLEManager.mBleHelper),new FingerOximeterCallBack(context));
				mFingerOximeter.Start();
				Log.i("kongwen", "血氧仪设备已连接！");
			}
		}
	}
	
	public void setStateOf(String deviceName, String mac, boolean connected) {
		Log.d("StateBarReceiver", mac + "#" + connected);
		// The remote is matched by name, and the other devices by address through DeviceManager.
		// The checks run in order, so the first match wins. A matched health device also stops any
		// running Bluetooth discovery.
		if (RemoteDevice.TARGET_DEVICE.equals(deviceName)) {
			RemoteDevice.connected = connected;	
		} else if (DeviceManager.the(context).isDevice("血压仪", mac)) {
			xyyStatus = connected;
			cancelBle();
		} else if (DeviceManager.the(context).isDevice("血糖仪", mac)) {
			xtyStatus = connected;
			cancelBle();
		} else if (DeviceManager.the(context).isDevice("血氧仪", mac)) {
			xoyStatus = connected;
			cancelBle();
		}
	}
	
	/**
	 * Runs on the main thread, so views can be touched directly. An event type matches at most one
	 * name, and any event triggers a repaint.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(DeviceExpert.ConnectStatusEvent event) {
		if ("血压仪".equals(event.type())) {
			xyyStatus = event.connected();
		} if ("血糖仪".equals(event.type())) {
			xtyStatus = event.connected();
		} if ("血氧仪".equals(event.type())) {
			xoyStatus = event.connected();
		}
		displayStateOf();//设备连接状态
	}
	
	/**
	 * 停止蓝牙扫描
	 */
	public void cancelBle() {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}
	}
	
	public void displayStateOf() {
		// Uses GONE rather than INVISIBLE, so hidden icons take no room in the bar.
		if(remote != null) remote.setVisibility(RemoteDevice.connected ? View.VISIBLE : View.GONE);
		if(xyy != null) xyy.setVisibility(xyyStatus ? View.VISIBLE : View.GONE);
		if(xty != null) xty.setVisibility(xtyStatus ? View.VISIBLE : View.GONE);
		if(xoy != null) xoy.setVisibility(xoyStatus ? View.VISIBLE : View.GONE);
	}

	public void displayInfoOf() {
		if(city != null) city.setText(LoginBiz.getCityName());
		if (time != null) {
			// 24-hour clock, e.g. 14:05 for five past two in the afternoon.
			CharSequence date = DateFormat.format("HH:mm", System.currentTimeMillis());
			time.setText(date);
		}
	}
	public void unregisterReceiver() {
		if(context != null) {
			context.unregisterReceiver(this);
		} 
        //反注册监听
        EventBus.getDefault().unregister(this);
		// Dropping the views turns later display calls into no-ops.
		context = null;
		city = null;
		time = null;
		netWork = null;
		remote = null;
		xyy = null;
		xty = null;
		xoy = null;
	}

	/**
	 * Forces the shared remote flag on and shows only the remote icon; the other icons are left as
	 * they were.
	 */
	public void promiseRemoteConnected() {
		//确保遥控器连接上
		RemoteDevice.connected = true;
		if(remote != null) remote.setVisibility(RemoteDevice.connected ? View.VISIBLE : View.GONE);
	}

}
