/*
 * Shows a QR-code screen for a device that is not yet bound to a family group, and polls the
 * server until binding completes. onCreate shows the create-group code and schedules the first
 * check after 5 seconds. Each check POSTs the device id, and any reply other than a completed
 * bind, and any fail or error, schedules the check again 3 seconds later on the same Handler. A
 * completed bind, or a press on the visitor button, posts an EventBus message for LoginActivity
 * and finishes the screen. btn_1 switches the screen between the create-group code and a download
 * code.
 */
package com.galneren.xiaoitv.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.TvBindBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.common.ZXingUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 游客页面
 */

public class LoginVisitorActivity extends XiaoiTVSwitch1Activity {
    Handler handler;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.btn_1)
    Button btn1;
    /**
     * True while the download QR code is shown; onViewClicked reads it to decide which page btn_1
     * switches to.
     */
    boolean isdownload = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_visitor_activity);
        ButterKnife.bind(this);
        handler = new Handler();
        initCreateView();
        // The first bind check runs 5000 ms after creation, and later checks use a 3000 ms
        // interval.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * One shared instance is posted every time, so the single removeCallbacks call in onDestroy
     * removes whichever check is pending.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A check that a reply to an earlier one reposted after onDestroy ends the polling.
            if (!isDestroyed()) {
                doCheck();
            }
        }
    };

    /**
     * 检查是否完成绑定
     */
    public void doCheck() {
        // The device id from CompactUtils is sent as xydid, and callback() decides from the reply
        // whether polling continues.
        OkHttpUtils.post().url(Apis.TVBIND_URL)
                .addParams("xydid", CompactUtils.xyDid(this))
                .build()
                .execute(callback());
    }

    /**
     * 绑定信息回调
     */
    public Callback<TvBindBean> callback() {
        // Unlike the recipe screens, no GetProgress object is passed to this callback.
        return new AbstractCallBack<TvBindBean>(null) {
            @Override
            public void success(TvBindBean response, int id) {

                // The value is compared as the string "1", so a null or any other value counts as
                // not bound and polling continues.
                if ("1".equals(response.getBind())) {//已经绑定--->处理登录信息
                    // The message is posted before finish, so LoginActivity receives it while this
                    // screen closes.
                    EventBus.getDefault().post(new LoginActivity.ReLoginMessage());
                    LoginVisitorActivity.this.finish();
                } else {
                    //--->倒计时执行查询绑定状态信息
                    handler.postDelayed(runnable, 3000);
                }
            }

            /**
             * 失败执行 倒计时 执行查询绑定状态信息
             */
            @Override
            public void fail(TvBindBean bean, int id) {
                handler.postDelayed(runnable, 3000);
            }

            /**
             * 失败执行 倒计时 执行查询绑定状态信息
             */
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.postDelayed(runnable, 3000);
            }
        };
    }

    /**
     * 初始化 创建二维码页面
     */
    private void initCreateView() {
        Utils.injectTextDefalut(topTitle, "扫码创建家庭组", "");
        Utils.injectTextDefalut(txt1, "打开“所依”手机客户端，注册、登录然后创建家庭组", "");
        txt2.setVisibility(View.VISIBLE);
        Utils.injectTextDefalut(txt2, "扫此二维码创建家庭组", "");
        Utils.injectTextDefalut(txt3, "没有“所依”客户端", "");
        btn1.setText("点此下载");
        // The QR content is the device id after a fixed prefix, the same id that doCheck sends to
        // the server.
        String bindCode = "xiaoisn:" + CompactUtils.xyDid(this);
        // The same converted size is passed for width and height, so the code is square.
        Bitmap bitmapt = ZXingUtils.createQRImage(bindCode, Utils.px2dip(this, 190),
                Utils.px2dip(this, 190));
        codeImg.setImageBitmap(bitmapt);
        isdownload = false;
    }

    /**
     * 初始化 下载二维码页面
     */
    private void initDownloadView() {
        Utils.injectTextDefalut(topTitle, "扫码下载客户端", "");
        Utils.injectTextDefalut(txt1, "扫描左侧二维码，下载所依手机客户端", "");
        txt2.setVisibility(View.INVISIBLE);
        Utils.injectTextDefalut(txt3, "扫码创建家庭组", "");
        btn1.setText("创建家庭组");
        // The download code encodes a path appended to the app's base host.
        String url = Apis.HOST_BASE_URL + "/download2";
        Bitmap bitmap = ZXingUtils.createQRImage(url, Utils.px2dip(this, 190),
                Utils.px2dip(this, 190));
        codeImg.setImageBitmap(bitmap);
        isdownload = true;
    }

    @OnClick({R.id.btn_1, R.id.visitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                // The flag is flipped by the init methods themselves, so repeated presses
                // alternate between the two pages.
                if (isdownload) {
                    initCreateView();
                } else {
                    initDownloadView();
                }
                break;
            case R.id.visitor:
                // Visitor login skips binding: it notifies LoginActivity and closes the screen,
                // and onDestroy then stops the polling.
                EventBus.getDefault().post(new LoginActivity.GuestLoginMessage());
                finish();
                break;
        }
    }

    /**
     * 关闭activity 取消页面消息的消费 通知
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops a check that is still waiting; a request already sent can still answer
        // afterwards.
        handler.removeCallbacks(runnable);
    }

    /**
     * 拦截返回键
     */
    @Override
    public void onBackPressed() {

    }
}
