/*
 * Shows one doctor's profile on a TV screen and lets the remote's select key open that doctor's
 * video list. onCreate binds the views, reads doctor_id from the starting Intent and requests
 * Apis.DOCTOR_INFO with it. The success callback fills the image and seven text views from
 * response.getDoctor(). onKeyUp passes the same doctor_id on to DoctorVideoListActivity, so both
 * screens depend on the caller supplying that extra.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.DoctorListBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

public class DoctorDetailActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.doctor_img)
    ImageView doctorImg;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_info)
    TextView doctorInfo;
    @BindView(R.id.doctor_hospital)
    TextView doctorHospital;
    @BindView(R.id.doctor_depart)
    TextView doctorDepart;
    @BindView(R.id.doctor_title)
    TextView doctorTitle;
    @BindView(R.id.doctor_adept)
    TextView doctorAdept;
    @BindView(R.id.doctor_practice)
    TextView doctorPractice;
    /**
     * Set once in onCreate from the Intent extra and shared by loadData and onKeyUp;
     * getStringExtra gives null when the extra is absent.
     */
    private String doctor_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates; the fields stay null until then.
        ButterKnife.bind(this);
        setTitle("名医主页");
        doctor_id = getIntent().getStringExtra("doctor_id");
        loadData();
    }

    public void loadData() {
        // The request is tagged with this activity so OkHttpUtils.getInstance().cancelTag(this)
        // can find it; source=app_tv and doctor_id go as query parameters of the GET.
        OkHttpUtils.get()
                .tag(this)
                .url(Apis.DOCTOR_INFO)
                .addParams("source", "app_tv")
                .addParams("doctor_id",doctor_id)
                .build()
                .execute(new AbstractCallBack<DoctorListBean>(GetProgress.obtain(this)) {
                    @Override
                    public void success(final DoctorListBean response, int id) {
                        // Skips the whole update when the response is null or doctorImg is
                        // unbound; every value below comes from response.getDoctor().
                        if(doctorImg !=null&&response!=null){
                            GlideLoader.displayTmb(DoctorDetailActivity.this, doctorImg,response.getDoctor().getAvatar());
                            Utils.injectTextDefalut(doctorName,response.getDoctor().getNick(),"");
                            // Joins two fields by concatenation: title T and depart D give "T |
                            // D", and a null title gives "null | D".
                            Utils.injectTextDefalut(doctorInfo,response.getDoctor().getTitle()+" | "+response.getDoctor().getDepart(),"");
                            Utils.injectTextDefalut(doctorHospital,response.getDoctor().getHospital(),"");
                            // This line and the three after it put a fixed label before the value
                            // by string concatenation, so a null value shows as the label followed
                            // by null.
                            Utils.injectTextDefalut(doctorDepart,"科室： "+response.getDoctor().getDepart(),"");
                            Utils.injectTextDefalut(doctorTitle,"职称： "+response.getDoctor().getTitle(),"");
                            Utils.injectTextDefalut(doctorAdept,"擅长： "+response.getDoctor().getAdept(),"");
                            Utils.injectTextDefalut(doctorPractice,"执业经历： "+response.getDoctor().getPractice(),"");
                        }
                    }
                });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // ENTER and DPAD_CENTER both open the video list for the same doctor, and other keys do
        // nothing here. In every case the event still reaches super.onKeyUp, so the base class
        // sees the select key too.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                Intent intent = new Intent(this, DoctorVideoListActivity.class);
                intent.putExtra("doctor_id",doctor_id);
                startActivity(intent);
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
