/*
 * Shows two QR codes on a screen the back key cannot leave: one encodes the server's "/download"
 * address, the other the "xiaoisn:" prefix plus the device id from Utils.xyDid. onCreate inflates
 * the layout and binds views with ButterKnife before drawing, because creatTwoCode writes into the
 * bound image views. The only way out is the c_login button, which posts a ReLoginMessage on the
 * default EventBus and then finishes.
 */
package com.galneren.xiaoitv.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.ZXingUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 返回键被禁止啦
 */
public class QrcodeBindActivity extends XiaoiTVSwitch1Activity {

    @BindView(R.id.iv_two_code)
    ImageView ivTwoCode;
    @BindView(R.id.app_two_code)
    ImageView appTwoCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_code_activity);
        ButterKnife.bind(this);
        creatTwoCode();
    }

    @Override
    public void onBackPressed() {
        // Returning without calling super swallows the back press, so this screen stays until
        // c_login is pressed.
        return;
    }

    @OnClick(R.id.c_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.c_login://重新登录
                EventBus.getDefault().post(new LoginActivity.ReLoginMessage());
                this.finish();
                break;
        }
    }

    public void creatTwoCode() {
        String downloadUrl = Apis.HOST_BASE_URL + "/download";
        // Width and height both come from Utils.px2dip applied to 240, so both codes are square
        // and share one size.
        Bitmap mBitmap = ZXingUtils.createQRImage(downloadUrl, Utils.px2dip(this,240), Utils.px2dip(this,240));
        ivTwoCode.setImageBitmap(mBitmap);

        //扫描app终端
        String bindCode = "xiaoisn:" + Utils.xyDid(this);
        Bitmap mBitmapClint = ZXingUtils.createQRImage(bindCode, Utils.px2dip(this,240), Utils.px2dip(this,240));
        appTwoCode.setImageBitmap(mBitmapClint);
    }
}
