/*
 * Screen shown while waiting for the remote to connect. It binds its views, registers itself as
 * RemoteDevice's static connection listener and clears that registration when destroyed. On
 * connection it swaps in the success image and text, and two seconds later it closes and posts a
 * RemoteConnMessage on the default EventBus. Any key release also counts as a connection and marks
 * the device bonded first.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.device.RemoteDevice;

import org.greenrobot.eventbus.EventBus;

public class BlebinActivity extends XiaoiTVSwitch1Activity implements RemoteDevice.RemoteConnectedListner {
    @BindView(R.id.remote_one)
    TextView textView1;
    @BindView(R.id.remote_two)
    TextView textView2;
    @BindView(R.id.image)
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_connection);
        ButterKnife.bind(this);
        if (RemoteDevice.the(this).isBonded()){
            finish();
        }
        // The listener is a static field, so it holds one screen at a time until onDestroy resets
        // it to null.
        RemoteDevice.remoteConnectedListner = this;

    }



    @Override
    protected void onDestroy() {
        RemoteDevice.remoteConnectedListner = null;
        super.onDestroy();
    }

    @Override
    public void onConnected() {
        imageView.setImageResource(R.drawable.remotesuccess);
        textView1.setText(R.string.remoteInfos);
        textView2.setText("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                superFinish();
                EventBus.getDefault().post(new LoginActivity.RemoteConnMessage());
            }
        }, 2000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        RemoteDevice.the(this).markBonded();
        onConnected();
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Left empty, so this screen closes only through superFinish, which calls the parent finish.
     */
    @Override
    public void finish() {

    }

    public void superFinish() {
        super.finish();
    }
}
