/*
 * Settings menu with four tiles (devices, family QR code, size, network), all handled by one click
 * listener that maps the clicked view's id to the screen to start. The first tile takes focus at
 * start.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.WiFiSettingActivity;

/**
 * 设置主页：设备管理、家庭组二维码、尺寸调整、网络设置
 */
public class SettingMainActivity extends XiaoiTVSwitchActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_setting_main);
        setTitle("设置");
        findViewById(R.id.setting_equ).setOnClickListener(this);
        findViewById(R.id.setting_qrcode).setOnClickListener(this);
        findViewById(R.id.setting_size).setOnClickListener(this);
        findViewById(R.id.setting_wifi).setOnClickListener(this);
        // Puts focus on the device tile so that, on open, one tile is already highlighted for key
        // navigation.
        findViewById(R.id.setting_equ).requestFocus();
    }

    @Override
    public void onClick(View v) {
        // One intent is built empty and given its target class by the switch, so every case shares
        // the single startActivity call at the end.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.setting_equ://设备管理
                intent.setClass(this, OldSettingEquManageActivity.class);
                break;
            case R.id.setting_qrcode://家庭组二维码
                intent.setClass(this, SettingQrCodeActivity.class);
                break;
            case R.id.setting_size://尺寸调整
                intent.setClass(this, SettingSizeAdjustActivity.class);
                break;
            case R.id.setting_wifi://网络设置，Key 为 "1" 时可返回
                intent.setClass(this, WiFiSettingActivity.class);
                intent.putExtra("Key", "1");
                break;
            // A view id not listed above starts nothing, so a stray click never launches an intent
            // without a class.
            default:
                return;
        }
        startActivity(intent);
    }
}
