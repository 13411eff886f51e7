/*
 * Handles one blood-pressure device. Notification strings are filtered by a fixed hex prefix,
 * stamped with the current local time and stored in deviceData before report() runs. The
 * report(data, dt) override turns fixed two-character hex slices of the string into integers and
 * drops readings where hr or hp is zero. It then posts both the raw string and the parsed values
 * to Apis.DATA_REPORT. A successful post clears deviceData; a failed or erroring one hands off to
 * report_().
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
import com.zhy.http.okhttp.OkHttpUtils;

public class TechnaxxBPExpert extends DeviceExpert {


    protected TechnaxxBPExpert(Context context) {
        super(context, "Technaxx BP");
    }

    @Override
    public String type() {
        return "血压仪";
    }

    @Override
    public void onData(String data) {
        // Anything without this exact prefix, including null, is dropped before it is logged or
        // stored.
        if(data==null || !data.startsWith("0240dd0c1c00")){
            return;
        }
        Log.d(TAG, type()+"#"+data);
        // The timestamp is taken on the phone when the notification arrives, not read from the
        // device string.
        String dt = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) +"";
        deviceData.set(data,dt);
        report();
    }

    @Override
    public void init() {
        UUID_NOTIFY = "00002af0-0000-1000-8000-00805f9b34fb";
        UUID_SERVICE = "000018f0-0000-1000-8000-00805f9b34fb";
        deviceData = new DeviceData(context ,"xyy_data");
    }

    @Override
    public void report(String data, String dt) {
        // Each value is one byte written as two hex characters; for example characters 12 to 13
        // reading "78" give hp 120. The string must be at least 28 characters long or substring
        // throws.
        int hp = Integer.parseInt(data.substring( 12, 14),16);
        int lp = Integer.parseInt(data.substring( 16, 18),16);
        int hr = Integer.parseInt(data.substring( 24, 26),16);
        String flag = data.substring( 26, 28);

        // A zero hp or hr returns before the upload, so deviceData is left as it was and no
        // callback runs.
        if(hr ==0|| hp ==0){
            return;
        }

        String tag;
        // Only a flag of exactly "00" maps to tag A; any other value, for instance "01", maps to
        // B.
        if("00".equals(flag)){
            tag = "A";
        }else{
            tag = "B";
        }
        Log.d(TAG, hp+","+lp+","+hr+","+ tag);

        OkHttpUtils.post()
                .url(Apis.DATA_REPORT)
                .addParams("did", deviceInfo.getDeviceMac())
                .addParams("mdid", Utils.xyDid(context))
                .addParams("deviceName", deviceInfo.getDeviceName())
                .addParams("deviceMac", deviceInfo.getDeviceMac())
                .addParams("deviceData", data)
                .addParams("dt", dt)


                .addParams("fid", LoginBiz.getFid())
                .addParams("hp", hp+"")
                .addParams("lp", lp+"")
                .addParams("hr", hr+"")
                .addParams("tag",tag+"")
                .build()
                .execute(new AbstractCallBack<BaseBean>(null) {
                    @Override
                    public void success(BaseBean response, int id) {
                        Log.d(TAG,type()+"上报数据成功");
                        // The stored reading is cleared only after the server accepts it.
                        deviceData.clear();
                    }

                    @Override
                    public void fail(BaseBean response, int id) {
                        report_();
                    }

                    @Override
                    public void error(Exception e, int id) {
                        report_();
                    }
                });
    }

}
