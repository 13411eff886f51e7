/*
 * start checks whether this is the box (CompactUtils.isLST). There it runs onCreate once per
 * RemoteDevice instance and, if the remote is not bonded, opens BlebinActivity and waits.
 * Otherwise login checks the network and calls LoginBiz with this activity as the listener.
 * waitRemote and waitNetwork record which screen is being waited on, and onRemoteConn and
 * onRestart pick up from there. The EventBus registration lasts from onCreate to onDestroy, so
 * posted messages reach the subscribers on the main thread.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.WiFiSettingActivity;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.device.RemoteDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页：登录流程
 * Entry screen. It stays under the pre-login screens (remote pairing, QR binding, visitor,
 * Wi-Fi) and carries the flow on when they post their messages: remote paired → login,
 * re-login, guest login. A successful login opens HomeActivity and closes this screen.
 */
public class LoginActivity extends XiaoiTVBaseActivity implements LoginBiz.LoginStatusLisner {

    /**
     * Extra key read from the launching intent and passed on unchanged to HomeActivity.
     */
    public static final String XY_OPEN = "XY_OPEN";

    /**
     * 重新登录（绑定完成后）
     */
    public static class ReLoginMessage {
    }

    /**
     * 游客登录
     */
    public static class GuestLoginMessage {
    }

    /**
     * 遥控器已连接
     */
    public static class RemoteConnMessage {
    }

    /**
     * The remote instance whose onCreate has run. RemoteDevice.the() hands out a new instance
     * after onDestory, and that one needs its own onCreate.
     */
    private static RemoteDevice startedRemote = null;

    private TextView loginStatus;
    /**
     * Tile name handed on to HomeActivity.
     */
    private String xyOpen;
    /**
     * BlebinActivity is open and RemoteConnMessage has not come yet.
     */
    private boolean waitRemote = false;
    /**
     * WiFiSettingActivity is open; the login is retried when this screen comes back.
     */
    private boolean waitNetwork = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginStatus = (TextView) findViewById(R.id.login_status);
        EventBus.getDefault().register(this);
        // takeIntent runs first, so a launch while the home screen is loaded only forwards the
        // tile name and closes.
        if (takeIntent(getIntent())) {
            start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this newest launch.
        setIntent(intent);
        if (takeIntent(intent)) {
            start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires on return from WiFiSettingActivity. The flag is cleared first, so a
        // later restart does not log in again.
        if (waitNetwork) {
            waitNetwork = false;
            login();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it the bus would keep delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the dongle sid and the tile name. When the home screen is already up, the tile name
     * goes to it and this screen closes; returns false then.
     */
    private boolean takeIntent(Intent intent) {
        String sid = intent.getStringExtra(CompactUtils.DONGLE_SID);
        if (!TextUtils.isEmpty(sid)) {
            // Stored only when non-empty, so an intent without a sid does not overwrite the stored
            // one.
            CompactUtils.storDongoDid(this, sid);
        }
        xyOpen = intent.getStringExtra(XY_OPEN);
        if (HomeActivity.hasLoaded) {
            if (xyOpen != null) {
                // The tile name goes out as a plain String event; a null name posts nothing.
                EventBus.getDefault().post(xyOpen);
            }
            finish();
            return false;
        }
        return true;
    }

    /**
     * On the box the remote must be paired first; BlebinActivity posts RemoteConnMessage when it
     * is.
     */
    private void start() {
        // Both flags are reset, so a new launch through onNewIntent drops any wait left from
        // before.
        waitRemote = false;
        waitNetwork = false;
        if (CompactUtils.isLST(this)) {
            RemoteDevice remote = RemoteDevice.the(this);
            // Compared by identity: the same instance gets onCreate once, and a fresh one from
            // RemoteDevice.the gets its own.
            if (remote != startedRemote) {
                startedRemote = remote;
                remote.onCreate();
            }
            // Off the box the remote step is skipped and login starts at once.
            if (!remote.isBonded()) {
                waitRemote = true;
                showStatus("请连接遥控器…");
                Intent intent = new Intent(this, BlebinActivity.class);
                startActivity(intent);
                return;
            }
        }
        login();
    }

    private void login() {
        // With no network it opens Wi-Fi setup instead of calling LoginBiz; onRestart retries
        // afterwards.
        if (!Utils.isNetworkEable(this)) {
            toWifiSetting();
            return;
        }
        showStatus("正在登录…");
        // LoginBiz reports back through onLoginSuccess, onLoginFail or onDeviceUnBind.
        LoginBiz.obtain(this, this).doLogin();
    }

    private void toWifiSetting() {
        waitNetwork = true;
        showStatus("网络未连接，请设置网络");
        Intent intent = new Intent(this, WiFiSettingActivity.class);
        startActivity(intent);
    }

    private void showStatus(String text) {
        // findViewById returns null if the layout lacks login_status; status text is then dropped.
        if (loginStatus != null) {
            loginStatus.setText(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLogin(ReLoginMessage message) {
        showStatus("正在登录…");
        // Unlike login, these message handlers skip the network check and the remote step.
        LoginBiz.obtain(this, this).doLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestLogin(GuestLoginMessage message) {
        showStatus("正在以游客身份登录…");
        LoginBiz.obtain(this, this).doGuestLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteConn(RemoteConnMessage message) {
        // BlebinActivity posts again on every key, so only the first one goes on.
        if (waitRemote) {
            waitRemote = false;
            login();
        }
    }

    @Override
    public void onLoginSuccess() {
        showStatus("登录成功");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(XY_OPEN, xyOpen);
        startActivity(intent);
        // finish removes this screen, so back from HomeActivity does not return to the login page.
        finish();
    }

    @Override
    public void onLoginFail() {
        // Any login failure is treated like a missing network: Wi-Fi setup first, then a retry
        // when this screen restarts.
        toWifiSetting();
    }

    /**
     * 设备未绑定：盒子显示绑定二维码，外接设备可选游客登录
     */
    @Override
    public void onDeviceUnBind() {
        showStatus("设备未绑定");
        Intent intent = new Intent();
        if (CompactUtils.isLST(this)) {
            intent.setClass(this, QrcodeBindActivity.class);
        } else {
            intent.setClass(this, LoginVisitorActivity.class);
        }
        // This screen stays beneath the bind screen, and the flags are untouched, so a later
        // restart does not retry on its own.
        startActivity(intent);
    }
}
