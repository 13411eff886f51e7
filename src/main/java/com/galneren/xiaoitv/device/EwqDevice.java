/*
 * Connects to the one Bluetooth device named by TARGET_DEVICE and uploads its readings. A
 * background thread loops every four seconds: first it runs classic discovery until the broadcast
 * receiver sees the target name, then it asks BleManager to scan for that name and connect. On
 * connection the GATT callback discovers services and, on the UI thread, subscribes to a notify
 * characteristic. A successful subscription sets fisrtFind, which ends the loop. Callers use
 * the(), then onCreate() before bind(), and onDestory() to stop.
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

public class EwqDevice implements Runnable{

	public final static String TARGET_DEVICE = "FSRKB-EWQ01";
	private static EwqDevice me = null;
	private static String UUID_NOTIFY = "0000fff2-0000-1000-8000-00805f9b34fb";
	private static String UUID_SERVICE = "00001910-0000-1000-8000-00805f9b34fb";
	private static String TAG = "EwqDevice";
	/**
	 * Static, so it is shared by all instances; set true on the UI thread after a GATT connection
	 * succeeds and false when a connection fails.
	 */
	public static boolean connected = false;

	private EwqDevice(Activity context) {
		this.context = context;
		bleManager = new BleManager(context){
		};
		IntentFilter f1 = new IntentFilter();
		f1.addAction(BluetoothDevice.ACTION_FOUND);
		context.registerReceiver(bleReceiver, f1);
	}

	/**
	 * Returns the existing instance even when a different Activity is passed, so the context stays
	 * the first one given.
	 */
	public static EwqDevice the(Activity context) {
		if (me == null) {
			me = new EwqDevice(context);
		}
		return me;
	}

	/**
	 * A Thread can start only once, so each lifecycle gets a new one here; bind() reads thread, so
	 * this must run first.
	 */
	public void onCreate(){
		thread = new Thread(this);
		fisrtFind = false;
		stop = false;
		isFindDevice = false;
	}

	public void onDestory(){
		context.unregisterReceiver(bleReceiver);
		me = null;
		// The run() loop sees stop at its next check, at most about four seconds later.
		stop = true;
		fisrtFind = false;
		isFindDevice = false;
		bleManager.closeBluetoothGatt();
	}

	public void bind(){
		if( !thread.isAlive() ){
			thread.start();
		}
	}

	private Thread thread = null;
	private volatile boolean stop = false;

	/**
	 * Set once classic discovery reports the target name; from then on scanDevice() goes straight
	 * to the BLE name scan.
	 */
	private boolean isFindDevice = false;
	/**
	 * Becomes true only when startNotify succeeds; with stop it forms the exit condition of run().
	 */
	private boolean fisrtFind = false;
	/**
	 * Any scan, connection or discovered-services state skips the request, so the repeating loop
	 * never stacks scans; otherwise it scans up to 5000 ms and connects.
	 */
	private void connectNameDevice(String deviceName) {
		if (bleManager.isInScanning()) {
			Log.d(TAG,"isInScanning： "+TARGET_DEVICE);
		} else if (bleManager.isConnectingOrConnected()) {
			Log.d(TAG,"isConnectingOrConnected： "+TARGET_DEVICE);
		} else if (bleManager.isServiceDiscovered()) {
			Log.d(TAG,"isServiceDiscovered： "+TARGET_DEVICE);
		}else{
			Log.d(TAG,"scanNameAndConnect");
			bleManager.scanNameAndConnect(deviceName, 5000, false, bleGattCallback);
		}
	}

	private void scanDevice(){
		if( !isFindDevice ){
			if( !BluetoothAdapter.getDefaultAdapter().isDiscovering() ){
				BluetoothAdapter.getDefaultAdapter().startDiscovery();
			}
		}else{
			connectNameDevice(TARGET_DEVICE);
		}
	}

	/**
	 * Classic discovery is stopped first so it is not running alongside the BLE scan and connect.
	 */
	public void findDevice(String name){
		if( TARGET_DEVICE.equals(name) ){
			isFindDevice = true;
			if( BluetoothAdapter.getDefaultAdapter().isDiscovering() ){
				BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
			}
			connectNameDevice(TARGET_DEVICE);
		}
	}


	protected Activity context;
	protected BleManager bleManager;

	private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			Log.d(TAG,device.getName()+"#"+device.getAddress());
			findDevice(device.getName());
		}
	};

	/**
	 * The immediate result is stored in fisrtFind, so a false result keeps run() scanning.
	 */
	private boolean startNotify(String serviceUUID, String characterUUID) {
		boolean suc = bleManager.notify(serviceUUID, characterUUID,
				new BleCharacterCallback() {

			@Override
			public void onSuccess(
					final BluetoothGattCharacteristic characteristic) {
				Log.d(TAG, "notify success： \n" + String.valueOf(HexUtil.encodeHex(characteristic.getValue())));
				String value = String.valueOf(HexUtil.encodeHex(characteristic.getValue()));
				// Only packets whose hex starts with the 12-character prefix 0240dd0c1c00 are
				// decoded; the offsets below count hex characters, two per byte.
				try {
					//0240d30cbc0069
					if(value!=null&& value.startsWith("0240dd0c1c00")){
						Log.d(TAG, value);
						//hex:hp,lp,hr
						final int hp = Integer.parseInt(value.substring(12,14),16);
						// For example, 78 at characters 12-14 gives hp 120 and 50 at 16-18 gives
						// lp 80; hr is byte 12 and flag byte 13.
						final int lp = Integer.parseInt(value.substring(16,18),16);
						final int hr = Integer.parseInt(value.substring(24,26),16);
						final String flag = value.substring(26,28);
						// A zero hr or hp drops the packet without reporting.
						if( hr ==0 || hp == 0){
							return;
						}
						final String tag;
						if("00".equals(flag)){
							tag = "A";
						}else{
							tag = "B";
						}
						Log.d(TAG, hr+","+ hp+",,"+lp+","+tag );
						context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								reprot(hp,lp, hr,tag);
							}
						});
					}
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
		fisrtFind = suc;
		return suc;
	}

	@Override
	public void run() {
		// Each pass either starts discovery or requests the name scan, then waits four seconds; an
		// interrupt only cuts the wait short.
		while (!fisrtFind && !stop ) {
			Log.d(TAG, "----------Scaning "+ TARGET_DEVICE+" ");
			scanDevice();
			try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
			}
		}
	}

	private BleGattCallback bleGattCallback = new BleGattCallback() {
		@Override
		public void onNotFoundDevice() {
			Log.d(TAG,"onNotFoundDevice： "+TARGET_DEVICE);
		}
		@Override
		public void onFoundDevice(BluetoothDevice bleDevice) {
			Log.d(TAG,"onFoundDevice： "+bleDevice.getName()+":"+bleDevice.getAddress());
		}
		@Override
		public void onConnectSuccess(BluetoothGatt gatt, int status) {
			Log.d(TAG,"onConnectSuccess： "+gatt.getDevice().getName()+":"+gatt.getDevice().getAddress());
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					connected = true;
					gatt.discoverServices();
				}
			});
		}
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			Log.d(TAG,"onServicesDiscovered:"+gatt.getDevice().getName()+":"+gatt.getDevice().getAddress());
			// Logs every UUID only; the subscription below uses the fixed UUID_SERVICE and
			// UUID_NOTIFY.
			for(BluetoothGattService service : gatt.getServices()){
				Log.d(TAG, service.getUuid() + " >>>");
				for(BluetoothGattCharacteristic c : service.getCharacteristics()){
					Log.d(TAG,c.getUuid()+"!!");
				}
			}
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startNotify(UUID_SERVICE	,UUID_NOTIFY);
				}
			});
		}
		@Override
		public void onConnectFailure(BleException exception) {
			Log.d("bleexception",""+exception);
			connected = false;
			bleManager.handleException(exception);
		}
	};




	public void reprot(int hp,int lp ,int hr,String tag){


		// Sends one reading as form fields, stamped with the local time as yyyy-MM-dd HH:mm:ss.
		OkHttpUtils.post().url(Apis.DATA_REPORT)
				.addParams("mdid", Utils.xyDid(context))
				.addParams("fid", LoginBiz.getFid())
				.addParams("dt", ""+ DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) )
				.addParams("hp",""+hp)
				.addParams("lp",""+lp)
				.addParams("hr",""+hr)
				.addParams("tag",""+tag)
				.build().execute(null);

	}

}
