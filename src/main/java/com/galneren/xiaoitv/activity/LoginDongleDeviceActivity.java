/*
 * Shows the dongle-device login layout and binds it with ButterKnife. It declares no bound fields
 * or handlers of its own, so its behaviour comes from the layout and XiaoiTVSwitch1Activity.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;

public class LoginDongleDeviceActivity extends XiaoiTVSwitch1Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dongle_device);
        ButterKnife.bind(this);
    }
}
