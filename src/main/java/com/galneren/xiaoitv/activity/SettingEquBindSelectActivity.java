/*
 * Shows three device-type rows and lets the user pick one to bind or inspect. onCreate binds the
 * views, registers on EventBus, attaches a focus border to the row container and fetches the
 * family's device list. The reply is saved to DeviceStore, and each row is then painted as bound
 * (highlight colour, visible added label) or unbound. Afterwards DeviceInfo events mark a row
 * bound and DeviceBean events mark it unbound. Focus and click handlers read DeviceStore to pick a
 * hint text or the next screen. The EventBus registration from onCreate is released in onDestroy.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.DevicesBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.device.DeviceInfo;
import com.galneren.xiaoitv.device.DeviceStore;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.evilbinary.tv.widget.BorderView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 设备选择界面
 */

public class SettingEquBindSelectActivity extends XiaoiTVSwitchActivity {
    /**
     * Built in onCreate from the border_highlight drawable and attached to the equs container that
     * holds the rows.
     */
    BorderView borderView;
    @BindView(R.id.blood_press_rel)
    RelativeLayout blood_press_rel;
    @BindView(R.id.blood_sugar_rel)
    RelativeLayout blood_sugar_rel;
    @BindView(R.id.blood_oxygen_rel)
    RelativeLayout blood_oxygen_rel;

    /**
     * Each label is VISIBLE while its device type is bound and INVISIBLE otherwise, which keeps
     * its layout space.
     */
    @BindView(R.id.xyy_added)
    TextView xyy_added;
    @BindView(R.id.xty_added)
    TextView xty_added;
    @BindView(R.id.xoy_added)
    TextView xoy_added;

    /**
     * Rewritten by changeBottomTxt whenever a row gains focus.
     */
    @BindView(R.id.choose_info)
    TextView choose_info;
    @BindView(R.id.equs)
    LinearLayout equs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_equ_bind);
        // Must follow setContentView so the ids resolve, and precede attachTo(equs), because equs
        // is null until bound.
        ButterKnife.bind(this);
        // Registration comes before the request is sent, so events posted during the fetch still
        // reach the handlers below.
        EventBus.getDefault().register(this);
        borderView = new BorderView(this);
        borderView.setBackgroundResource(R.drawable.border_highlight);
        borderView.attachTo(equs);
        setTitle("添加设备");
        initEquView();
    }

    /**
     * Requests the device list for LoginBiz.getFid() with a progress indicator from GetProgress.
     * On success it repaints all three rows from the reply.
     */
    private void initEquView() {
        OkHttpUtils
                .get()
                .url(Apis.DEVICE_LIST)
                .addParams("fid", LoginBiz.getFid())
                .build()
                .execute(new AbstractCallBack<DevicesBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(DevicesBean response, int id) {
                        List<DevicesBean.DeviceBean> devices = response.devices;
                        // The store is refreshed first, so the hasInfo checks below and later
                        // focus and click handling read this server list.
                        DeviceStore.the(SettingEquBindSelectActivity.this)._saveRemote(devices);
                        // Each type is checked on its own. If the list holds only the first type,
                        // that row is highlighted and its label shown, while the other two rows
                        // are reset to transparent with hidden labels.
                        if (DeviceStore.the(SettingEquBindSelectActivity.this).hasInfo("血压仪")) {
                            blood_press_rel.setBackgroundColor(Color.parseColor("#88C343"));
                            xyy_added.setVisibility(View.VISIBLE);
                        } else {
                            blood_press_rel.setBackgroundResource(R.drawable.square_transparent);
                            xyy_added.setVisibility(View.INVISIBLE);
                        }
                        if (DeviceStore.the(SettingEquBindSelectActivity.this).hasInfo("血糖仪")) {
                            blood_sugar_rel.setBackgroundColor(Color.parseColor("#88C343"));
                            xty_added.setVisibility(View.VISIBLE);
                        } else {
                            blood_sugar_rel.setBackgroundResource(R.drawable.square_transparent);
                            xty_added.setVisibility(View.INVISIBLE);
                        }
                        if (DeviceStore.the(SettingEquBindSelectActivity.this).hasInfo("血氧仪")) {
                            blood_oxygen_rel.setBackgroundColor(Color.parseColor("#88C343"));
                            xoy_added.setVisibility(View.VISIBLE);
                        } else {
                            blood_oxygen_rel.setBackgroundResource(R.drawable.square_transparent);
                            xoy_added.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void fail(DevicesBean bean, int id) {
                        // On a fail reply the rows keep their current state and the screen stays
                        // open.
                        Toast.makeText(SettingEquBindSelectActivity.this, "同步设备信息失败，请返回重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(Exception e, int id) {
                        // On a request error the screen closes without a message.
                        SettingEquBindSelectActivity.this.finish();
                    }
                });
    }

    /**
     * Runs on the main thread because it changes views. A type matching one of the three row
     * strings marks that row bound; any other type changes nothing, and DeviceStore is not updated
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceInfo event) {
        // Switching on a String requires getDeviceType to be non-null, since a null switch key
        // throws NullPointerException.
        switch (event.getDeviceType()) {
            case "血压仪":
                blood_press_rel.setBackgroundColor(Color.parseColor("#88C343"));
                xyy_added.setVisibility(View.VISIBLE);
                break;
            case "血糖仪":
                blood_sugar_rel.setBackgroundColor(Color.parseColor("#88C343"));
                xty_added.setVisibility(View.VISIBLE);
                break;
            case "血氧仪":
                blood_oxygen_rel.setBackgroundColor(Color.parseColor("#88C343"));
                xoy_added.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Mirror of onMessageEvent for removal: the matching row gets its transparent background back
     * and its label hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbindEvent(DevicesBean.DeviceBean event) {
        switch (event.getD_type()) {
            case "血压仪":
                blood_press_rel.setBackgroundResource(R.drawable.square_transparent);
                xyy_added.setVisibility(View.INVISIBLE);
                break;
            case "血糖仪":
                blood_sugar_rel.setBackgroundResource(R.drawable.square_transparent);
                xty_added.setVisibility(View.INVISIBLE);
                break;
            case "血氧仪":
                blood_oxygen_rel.setBackgroundResource(R.drawable.square_transparent);
                xoy_added.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only gaining focus updates the hint; losing focus is ignored, because the next focused row
     * rewrites it.
     */
    @OnFocusChange({R.id.blood_press_rel, R.id.blood_sugar_rel, R.id.blood_oxygen_rel})
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.blood_press_rel:
                if (hasFocus) {
                    changeBottomTxt("血压仪");
                }
                break;
            case R.id.blood_sugar_rel:
                if (hasFocus) {
                    changeBottomTxt("血糖仪");
                }
                break;
            case R.id.blood_oxygen_rel:
                if (hasFocus) {
                    changeBottomTxt("血氧仪");
                }
                break;
        }
    }

    /**
     * Shows the details prompt when the store already holds this type and the add prompt
     * otherwise. The same text is passed as both value and default.
     */
    private void changeBottomTxt(String deviceType) {
        if (DeviceStore.the(SettingEquBindSelectActivity.this).hasInfo(deviceType)) {
            Utils.injectTextDefalut(choose_info, "按“确认”键，了解设备详情", "按“确认”键，了解设备详情");
        } else {
            Utils.injectTextDefalut(choose_info, "按“确认”键，添加选择设备", "按“确认”键，添加选择设备");
        }
    }

    /**
     * Maps each row id to its device-type string; toNewActivity then decides where that type
     * leads.
     */
    @OnClick({R.id.blood_press_rel, R.id.blood_sugar_rel, R.id.blood_oxygen_rel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blood_press_rel:
                toNewActivity("血压仪");
                break;
            case R.id.blood_sugar_rel:
                toNewActivity("血糖仪");
                break;
            case R.id.blood_oxygen_rel:
                toNewActivity("血氧仪");
                break;
        }
    }

    private void toNewActivity(String deviceType) {
        // Read once before the branch but used only when the type is bound.
        List<DeviceInfo> deviceInfos = DeviceStore.the(SettingEquBindSelectActivity.this).deviceInfos();
        // For a bound type, the intro screen gets title, type, did and deviceType. did is the MAC
        // of the first stored entry of that type, so with two such entries the first one wins. If
        // no entry matches, the screen starts without did.
        if (DeviceStore.the(this).hasInfo(deviceType)) {
            Intent intent = new Intent(this, SettingEquIntroductActivity.class);
            intent.putExtra("title", deviceType);
            intent.putExtra("type", deviceType);
            for (DeviceInfo device : deviceInfos) {
                if (device.getDeviceType().equals(deviceType)) {
                    intent.putExtra("did", device.getDeviceMac());
                    intent.putExtra("deviceType", device.getDeviceType());
                    break;
                }
            }
            startActivity(intent);
        } else {
            // For an unbound type, the binding screen receives only title and type.
            Intent intent = new Intent(this, SettingEquBindActivity.class);
            intent.putExtra("title", deviceType);
            intent.putExtra("type", deviceType);
            startActivity(intent);
        }
    }
}
