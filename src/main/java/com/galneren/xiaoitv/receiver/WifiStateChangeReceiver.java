/*
 * Turns Wi-Fi back on whenever a Wi-Fi state broadcast reports it disabled; other states are only
 * logged.
 */
package com.galneren.xiaoitv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiStateChangeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra yields 0, which is WIFI_STATE_DISABLING and falls to the default branch
		// rather than re-enabling Wi-Fi.
		int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
		Log.i("WifiStateChangeReceiver", "State is"+wifiState);
		switch (wifiState) {
		case WifiManager.WIFI_STATE_DISABLED://Wi-Fi is turned off.
			Log.i("WifiStateChangeReceiver", "wifi is closed,will open");
			enableWifi(context);
			break;
		case WifiManager.WIFI_STATE_ENABLED://Wi-Fi is turned on
			Log.i("WifiStateChangeReceiver", "wifi is opened");
			break;
		default:
			break;
		}
	}

	private void enableWifi(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Requests that Wi-Fi be turned on without checking the current state first.
		wifiManager.setWifiEnabled(true);
	}

}
