/*
 * Handles a glucometer. onData() stores each matching packet with its arrival time and shows a
 * health-file dialog one second later. Picking a record in the dialog sets rid and rname and calls
 * report(). report(source, time) decodes the glucose value and a tag, posts them, and on success
 * clears deviceData; on failure it calls report_().
 */
package com.galneren.xiaoitv.device;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.view.DialogHealthFile;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;

public class Glucometer01Expert extends DeviceExpert{

	DialogHealthFile.Builder dialog;
	/**
	 * Joins the lowest bit of the byte at hex characters 10-12 with the byte at 12-14, then
	 * divides by 18. For example, 81 and 2c give 0x12c = 300, and 300 / 18 = 16.67, which formats
	 * as 16.7. The pattern has no integer digit, so zero formats as .0.
	 */
	public static String bg(String source){
		//aa5503 0101 000c0040 0091 02 0e 0794 07 02
		String tag = hexString2binaryString( source.substring(10,12) ).substring(7) ;
		String bgS = tag +  source.substring(12,14);
		float bg = (float) (1.0 *Integer.parseInt(bgS,16) / 18 );
		DecimalFormat   df=new DecimalFormat(".0");   
		return df.format(bg);
	}

	/**
	 * Bits 4 and 5, counted from the top, of the byte at characters 10-12: 01 gives A, anything
	 * else B. For example, 04 is 00000100, giving 01, so A.
	 */
	public static String ba(String source){
		String tag = hexString2binaryString( source.substring(10,12)  ).substring(4,6);
		if( "00".equals(tag)){
			return "B";
		}else if( "01".equals(tag) ){
			return "A";
		}else{
			return "B";
		}
	}

	/**
	 * Each hex digit becomes four zero-padded bits, so 0e becomes 00001110.
	 */
	public static String hexString2binaryString(String hexString)
	{
		if (hexString == null || hexString.length() % 2 != 0)
			return null;
		String bString = "", tmp;
		for (int i = 0; i < hexString.length(); i++)
		{
			tmp = "0000"
					+ Integer.toBinaryString(Integer.parseInt(hexString
					.substring(i, i + 1), 16));
			bString += tmp.substring(tmp.length() - 4);
		}
		return bString;
	}

	protected Glucometer01Expert(Context context) {
		super(context,"000Glucometer01");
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
	}
	protected String rid,rname;

	@Override
	protected void onDeviceDisConnected() {

	}
	@Override
	public String type() {
		return "血糖仪";
	}

	/**
	 * The isShow check means packets arriving close together open the dialog only once.
	 */
	protected void opennDlg(){
		//AA5503 0401 000C 0040 0095 02 0E 0D8D 03 02 E0E3
		//AA5503 0101 000C 0040 0084 02 0E 0853 07 02 E0E3
		//0E：后面资料一共包含0E个Byte,这里是因为从数据长度开始到命令后[数据（0E）]  +上包头（AA5503040100 0C）=24了
		//可以作为是否获取完整的血糖信息
		//0D8D：16进制转换后是3469，测试结果血糖为3.5mmol/L
		//03：錶内时间 年
		//02：錶内时间 月
		//E0：錶内时间 日
		//E3：錶内时间 时
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				synchronized (this){
					if(!dialog.isShow()){
						dialog.show();
						dialog.loadData();
					}
				}
			}
		},1000);
	}

	@Override
	public void init() {
		UUID_NOTIFY="0000fff6-0000-1000-8000-00805f9b34fb";
		UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
		deviceData = new DeviceData(context,"xty_data");

	}



	/**
	 * Cuts everything before the first aa55 so the fixed offsets line up with the packet.
	 */
	@Override
	public void report(String source,String time) {
		//aa5503 0101 000c0040 0091 02 0e 0794 07 02
		String packet = source.substring( source.indexOf("aa55"));
		String bg = bg(packet);
		// A .0 result means the value decoded to zero, so nothing is uploaded and the dialog just
		// closes.
		Log.d("000Glucometer01",bg);
		//解析错误的值，不进行上报
		if(".0".equals(bg)){
			dialog.dismiss();
		}else{
			String tag = ba(packet);
			OkHttpUtils.post()
					.url( Apis.BG_DATA_REPORT)
					.addParams("did", deviceInfo.getDeviceMac())
					.addParams("mdid", Utils.xyDid(context))
					.addParams("deviceName", deviceInfo.getDeviceName())
					.addParams("deviceMac", deviceInfo.getDeviceMac())
					.addParams("deviceData", source)
					.addParams("dt", time)
					.addParams("fid", LoginBiz.getFid() )
					.addParams("rid", rid )
					.addParams("rname", rname )
					.addParams("bg", bg)
					.addParams("tag", tag )
					.build().execute(
					new AbstractCallBack<BaseBean>(null) {
						public void success(BaseBean response, int id){
							Log.d(TAG,"上报数据成功");
							dialog.dismiss();
							// Only a successful upload clears the stored data; on fail or error it
							// is left in place.
							deviceData.clear();
						}
						public void fail(BaseBean response,int id){
							dialog.dismiss();
							report_();
						}
						public void error(Exception e, int id){
							dialog.dismiss();
							report_();
						}
					});
		}
	}



	@Override
	public void onData(String data) {
		// Both substrings may appear anywhere in the string.
		if( data.contains("aa55") && data.contains("c8")){
			Log.d("000Glucometer01",data);
			String time = ""+DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
			deviceData.set(data,time);
			opennDlg();
		}
	}
}
