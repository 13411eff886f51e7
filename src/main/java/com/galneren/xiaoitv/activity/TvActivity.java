/*
 * Shows the chip's live input full screen and keeps the chosen input across launches through the
 * "_tv_srouce" preference, which is read in onCreate and written back in onDestroy. The input is
 * applied on every resume and replaced by the storage input on every pause, so the live input is
 * only selected while the screen is in front. A key press changes the source field and applies it
 * at once. The "_from" extra, read on create and again on each new intent, decides whether F2
 * opens the login screen.
 */
package com.galneren.xiaoitv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.widget.TvView;
import com.telteren.android.tvapi.common.vo.TvOsType;

/**
 * Shows the chip's live input in a TvView. Remote key F3 switches between HDMI and CVBS, and the
 * choice is saved on destroy.
 */
public class TvActivity extends XiaoiTVSwitchActivity {

    private TvView mSurfaceView;
    private TvOsType.EnumInputSource source;
    private int from = 0;//进入来源，1 时允许按键打开登录页

    private void createSurfaceView() {
        Log.d("TvApp", "createsurfaceview");
        mSurfaceView = new TvView(this);
        setContentView(mSurfaceView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取出输出源
        boolean isHDMI = getSharedPreferences("_tv_srouce",Context.MODE_PRIVATE)
                .getBoolean("_is_hdmi",true);
        // A missing preference reads as true, so the first launch starts on HDMI.
        if (isHDMI) {
            source = TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI;
        }else {
            source = TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS;
        }
        // A missing extra gives 0, and then F2 goes to the superclass instead of opening
        // login.
        from = getIntent().getIntExtra("_from",0);
        createSurfaceView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent replaces the value, and an intent without the extra resets it to 0.
        from = intent.getIntExtra("_from",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-applies the saved input after onPause switched the chip away. If this throws, the
            // error is only logged and no toast shows.
            TvCommonManager.getInstance().setInputSource(source);
            showType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Moves the chip off the live input whenever the screen is hidden.
            TvCommonManager.getInstance().setInputSource(TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //保存输出源
        getSharedPreferences("_tv_srouce",Context.MODE_PRIVATE)
                .edit()
                .putBoolean("_is_hdmi",source == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI)
                .commit();

        // Every destroy sets "_is_tv" to false, whatever it held before.
        getSharedPreferences("_tv_init", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("_is_tv", false)
                .commit();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //F3：切换 HDMI/CVBS    F4：退出    F2：打开登录页
        if (keyCode == KeyEvent.KEYCODE_F3) {
            // HDMI becomes CVBS, and any other value becomes HDMI.
            if (source == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI) {
                source = TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS;
            }else {
                source = TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI;
            }
            try {
                TvCommonManager.getInstance().setInputSource(source);
                showType();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(keyCode == KeyEvent.KEYCODE_F4){
            finish();
        }else if(keyCode == KeyEvent.KEYCODE_F2 && from == 1){
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }else{
            // Unhandled keys, and F2 when "_from" is not 1, get the superclass result, while the
            // handled keys return true.
            return super.onKeyUp(keyCode,event);
        }
        return true;
    }

    /**
     * Back does nothing here. F4 is the only key that finishes.
     */
    @Override
    public void onBackPressed() {

    }

    private void showType(){
        // Any source other than HDMI is shown as "CVBS".
        if (source == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI) {
            Toast.makeText(this,"HDMI",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,"CVBS",Toast.LENGTH_SHORT).show();
        }
    }

}
