/*
 * Tracks Bluetooth ACL link events and keeps the shared RemoteDevice.connected flag in step with
 * whether the target remote is linked. The static registerReceiver builds the instance, stores the
 * context and registers it for the connect, disconnect-requested and disconnected actions.
 * unregisterReceiver undoes that through the same context.
 */
package com.galneren.xiaoitv.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.galneren.xiaoitv.device.RemoteDevice;

public final class RStateBarReceiver extends BroadcastReceiver {

	protected Context context;
	
	public static RStateBarReceiver registerReceiver(Context context) {
		RStateBarReceiver stateBarReceiver = null;
		// With no context nothing can be registered, so callers get null and must check for it.
		if(context == null) return stateBarReceiver;
		stateBarReceiver = new RStateBarReceiver();
		stateBarReceiver.context = context;
		IntentFilter aclConnected = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
		IntentFilter aclDisconnected = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		// Both disconnect actions share one filter because they lead to the same false state.
		aclDisconnected.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
		
		context.registerReceiver(stateBarReceiver, aclDisconnected);
		context.registerReceiver(stateBarReceiver, aclConnected);
		return stateBarReceiver;
	}

	private RStateBarReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		 if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			setStateOf(device.getName(), device.getAddress(), true);
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			setStateOf(device.getName(), device.getAddress(), false);
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			setStateOf(device.getName(), device.getAddress(), false);
		}
	}
	
	/**
	 * Only a device whose name equals RemoteDevice.TARGET_DEVICE changes the flag. The address is
	 * only logged, and other devices are ignored.
	 */
	public void setStateOf(String deviceName, String mac, boolean connected) {
		Log.d("StateBarReceiver", mac + "#" + connected);
		if (RemoteDevice.TARGET_DEVICE.equals(deviceName)) {
			RemoteDevice.connected = connected;	
		} 
	}
	
	public void unregisterReceiver() {
		if(context != null) {
			context.unregisterReceiver(this);
		} 
		// Clearing the context makes a second call skip unregisterReceiver.
		context = null;
	}

}
