/*
 * Shows the introduction page for one health-measuring device and lets the user unbind it.
 * onCreate reads the title, did, deviceType and type extras, binds the views, fills the name,
 * description and picture from the title, and creates the unbind dialog. A click on the unbind
 * button only shows that dialog; loadDatas sends the unbind request. On success it removes the
 * device from DeviceStore, detaches its DeviceExpert, notifies the dialog and posts an event. did
 * drives the request, deviceType the local cleanup and type the posted event.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.DevicesBean;
import com.galneren.xiaoitv.bean.RecipeTypeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.device.DeviceExpert;
import com.galneren.xiaoitv.device.DeviceManager;
import com.galneren.xiaoitv.device.DeviceStore;
import com.galneren.xiaoitv.view.DialogEquUnbind;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;
import org.greenrobot.eventbus.EventBus;

public class SettingEquIntroductActivity extends XiaoiTVSwitchActivity{

    @BindView(R.id.equ_name)
    TextView equ_name;
    @BindView(R.id.equ_introduct)
    TextView equ_introduct;
    @BindView(R.id.equ_img)
    ImageView equ_img;
    @BindView(R.id.unbind_equ)
    Button unbind_equ;
    BorderView border;
    private String title;
    private String did;
    private String type;
    private String deviceType;

    /**
     * Created once in onCreate and reused for every click; onDestroy sets it to null.
     */
    DialogEquUnbind dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equ_introduct);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        did = getIntent().getStringExtra("did");
        deviceType = getIntent().getStringExtra("deviceType");
        type = getIntent().getStringExtra("type");
        setTitle(title);

        initView();
        dialog = new DialogEquUnbind();
    }

    //设置设备名称、介绍和图片
    private void initView() {
        //设置顶部名称
        Utils.injectTextDefalut(equ_name,title+"：","未知设备");
        //设置描述信息
        if (title.equals("血压仪")){
            // The title extra must be non-null because equals is called on it. A description and
            // picture are chosen only for the three exact titles: the blood pressure, blood
            // glucose and blood oxygen meters. For any other title neither is set here.
            Utils.injectTextDefalut(equ_introduct,"可以帮助检测您的心血管健康情况，反映当下身体状况。根据血压仪的数据，可以帮助改善日常饮食，调整生活节奏、运动、服药等，改善身体健康状况。",
                    "暂无设备相关介绍。");
        }else if (title.equals("血糖仪")){
            Utils.injectTextDefalut(equ_introduct,"可以帮助检测您的身体血糖情况，反映当下身体状况。根据血糖仪的数据，可以为您提供血糖控制修正与改善的依据。让您清晰了解饮食前后，运动前后，服药前后的身体血糖状况，改善身体健康状况。",
                    "暂无设备相关介绍。");
        }else if (title.equals("血氧仪")){
            Utils.injectTextDefalut(equ_introduct,"可以帮助检测您血液中的氧气含量情况，反映当下身体状况。根据血氧仪的数据，可以帮助了解血液氧气含量情况，及时发现身体缺氧情况，避免缺氧带来的伤害。",
                    "暂无设备相关介绍。");
        }
        //设置顶部图片
        if (title.equals("血压仪")){
            equ_img.setImageResource(R.drawable.blood_press);
        }else if (title.equals("血糖仪")){
            equ_img.setImageResource(R.drawable.blood_sugar);
        }else if (title.equals("血氧仪")){
            equ_img.setImageResource(R.drawable.blood_oxygen);
        }
    }
    //解绑按钮点击
    @OnClick({R.id.unbind_equ})
    public void onClick(View view) {
        // Only the unbind button is routed here by the @OnClick binding, and this method only
        // opens the dialog; it sends no request.
        switch (view.getId()) {
            case R.id.unbind_equ:
                dialog.show(getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    //解绑设备请求
    public void loadDatas(){
        // TextUtils.isEmpty is also true for null, so a missing or empty did sends nothing and the
        // dialog is never notified.
        if(!TextUtils.isEmpty(did)){
            // Tagging with the activity groups the request under this screen, so OkHttpUtils can
            // cancel it by that tag.
            OkHttpUtils
                    .post()
                    .tag(SettingEquIntroductActivity.this)
                    .url(Apis.DEVICE_UNBIND)
                    .addParams("did", did)
                    .build()
                    .execute(new AbstractCallBack<RecipeTypeBean>(GetProgress.obtain(this)) {
                        @Override
                        public void success(RecipeTypeBean response, int id) {
                            // Local state is cleared first: the stored device and its expert.
                            // Only then is the dialog told and the event posted, so listeners
                            // see the device already gone. A response that arrives after
                            // onDestroy finds dialog null and skips only the dialog.
                            DeviceStore.the(SettingEquIntroductActivity.this).remove(deviceType);
                            // A device type with no registered expert yields null; then only the
                            // stored entry is removed.
                            DeviceExpert expert = DeviceManager.the(SettingEquIntroductActivity.this).expert(deviceType);
                            if (expert != null) {
                                expert.dettach();
                            }
                            if(dialog!=null){
                                dialog.unbindSuccess();
                            }
                            // The event carries type, not deviceType, so subscribers receive the
                            // intent's "type" value.
                            EventBus.getDefault().post(new DevicesBean.DeviceBean(type));
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the dialog is what the success callback's null check relies on: a late reply
        // still clears the local state but no longer touches the dialog.
        dialog = null;
    }
}
