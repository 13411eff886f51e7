/*
 * Collects positive SpO2 values from the oximeter library and, once more than twenty are held,
 * opens a health-file dialog on the main thread. openDlg() builds that dialog once and keeps it in
 * the dialog field, which report() later uses to dismiss it after the upload finishes. A
 * successful upload clears the collected values so collection starts over, while a failed one
 * keeps them.
 */
package com.galneren.xiaoitv.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.creative.FingerOximeter.IFingerOximeterCallBack;
import com.creative.base.BaseDate;
import com.galneren.xiaoitv.bean.BaseBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.view.DialogHealthFile;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class FingerOximeterCallBack implements IFingerOximeterCallBack {

    /**
     * Grows to at most 21 values, because adding continues while the size is 20 or less.
     */
    private List<Integer> spoList = new ArrayList<Integer>();
    private Context context;
    DialogHealthFile.Builder dialog;

    public FingerOximeterCallBack(Context context){
        this.context = context;
    }

    @Override
    public void OnGetDeviceVer(int i, int i1, int i2, int i3) {
    }

    @Override
    public void OnGetSpO2Param(int nSpO2, int nPR, float fPI, boolean nStatus, int nMode, float nPower) {

        Bundle data = new Bundle();

        data.putInt("nSpO2", nSpO2);//血氧 ：返回值为0，表示没检测到；返回值为-1，表示传感器错误；返回值是70~100说明测试到了血氧，而且值是合理范围
        data.putInt("nPR", nPR);//脉率：返回值为0，表示没检测到；返回值为-1，表示传感器错误；返回值是20~255说明测得到了脉率，而且值是合理范围内。
        data.putFloat("fPI", fPI);//测量质量
        data.putFloat("nPower", nPower);//电池电量
        data.putBoolean("nStatus", nStatus);//戴好检测：所谓的戴上手指后获取到的值。
        data.putInt("nMode", nMode);//测量模式(可以不用管，只是表示“静”模式或动模式)
        data.putFloat("nPower", nPower);
        Log.i("kongwen","血氧值 %："+nSpO2);
        // Non-positive readings are never stored. Once 21 values are held, every later callback,
        // whatever its value, starts a short thread that only posts runnable to the main looper.
        if (spoList.size() <= 20 && nSpO2 > 0 ){
            spoList.add(nSpO2);
        }else if (spoList.size() > 20){
            new Thread(){
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(runnable); // 子线程中不能运行dialog
                }
            }.start();
        }

    }

    protected Handler handler;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            openDlg();
        }
    };
    /**
     * Repeated posts do nothing after the first, because the dialog is built and shown only while
     * the field is still null.
     */
    private void openDlg(){
        if( dialog == null){

            dialog = new DialogHealthFile.Builder(context);
            dialog.setCallBackListener(new DialogHealthFile.DialogCallBackListener() {
                @Override
                public void callBack(String srid, String srname) {
                }
            });
            dialog.create();
            dialog.show();
            dialog.loadData();
        }
    }

    /**
     * Truncated integer mean: 97, 98 and 98 give 293 / 3 = 97. The list must not be empty, since
     * its size is the divisor.
     */
    private int getAverage(){
        int total = 0;
        for (Integer integer : spoList) {
            total += integer;
        }
        return total / spoList.size();
    }

    /**
     * Every branch dismisses through the dialog field, so openDlg() must have run first.
     */
    public void report(String value, String rid){
        OkHttpUtils.post()
                .url( Apis.BG_DATA_REPORT)
                .addParams("did", value)
                .addParams("mdid",rid)
                .build().execute(
                new AbstractCallBack<BaseBean>(null) {
                    public void success(BaseBean response, int id){
                        dialog.dismiss();
                        spoList.clear();
                    }
                    public void fail(BaseBean response,int id){
                        dialog.dismiss();
                    }
                    public void error(Exception e, int id){
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void OnGetSpO2Wave(List<BaseDate.Wave> list) {

    }

    @Override
    public void OnConnectLose() {

    }
}
