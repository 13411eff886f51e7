/*
 * Shows a TV "my health" screen. onCreate inflates the layout, binds the views, attaches a
 * BorderView highlight to viewList and calls loadData. loadData requests the records for the
 * logged-in fid; its success callback stores them and initParams picks one of three layouts by
 * count: two panels, one panel or the no-data panel. onClick opens the detail screen with the
 * chosen record's name and record_id, or the recipe or advice lists. onDestroy nulls viewList, and
 * the callback checks it to skip updates for a destroyed screen.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthMyBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.evilbinary.tv.widget.BorderView;

public class OldHealthMainActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.viewList)
    LinearLayout viewList;
    @BindView(R.id.father_data)
    RelativeLayout father_data;
    @BindView(R.id.mother_data)
    RelativeLayout mother_data;
    @BindView(R.id.one_data)
    RelativeLayout one_data;
    @BindView(R.id.no_data)
    RelativeLayout no_data;

    /**
     * Starts empty and is replaced wholesale by the server response. Index 0 feeds the father
     * panel or the single panel, and index 1 feeds the mother panel.
     */
    private List<HealthMyBean.RecordsBean> records=new ArrayList<>();

    @BindView(R.id.father_img)
    ImageView father_img;
    @BindView(R.id.one_status)
    TextView one_status;
    @BindView(R.id.mother_img)
    ImageView mother_img;
    @BindView(R.id.one_img)
    ImageView one_img;

    @BindView(R.id.one_file)
    TextView one_file;
    @BindView(R.id.one_info)
    TextView one_info;

    @BindView(R.id.father_data_mind)
    TextView father_data_mind;
    @BindView(R.id.mother_data_mind)
    TextView mother_data_mind;

    //文件名称
    @BindView(R.id.first_file_name)
    TextView first_file_name;
    //身体状况
    @BindView(R.id.father_data_txt)
    TextView father_data_txt;
    //文件名称
    @BindView(R.id.second_file_name)
    TextView second_file_name;
    //身体状况
    @BindView(R.id.mother_data_txt)
    TextView mother_data_txt;

    @BindView(R.id.expert_advice)
    RelativeLayout expert_advice;
    @BindView(R.id.today_recipes)
    RelativeLayout today_recipes;

    /**
     * Focus highlight created in onCreate and attached to viewList.
     */
    BorderView border;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_health_main_activity);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        setTitle("我的健康");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(viewList);

        // The data is requested only after the views and the border are ready, since the callback
        // writes to them and requests focus.
        loadData();
    }

    /**
     * Chooses the layout by record count: exactly 2 shows the father and mother panels, exactly 1
     * shows the single panel, and any other count, such as 0 or 3, shows only no_data. For
     * example, a response with one record makes one_data visible and leaves the other panels as
     * the layout set them.
     */
    private void initParams() {
        if(records.size()==2) {
            father_data.setVisibility(View.VISIBLE);
            mother_data.setVisibility(View.VISIBLE);
            //文件名称
            Utils.injectTextDefalut(first_file_name, records.get(0).getUserRecord().getR_name(), "未知档案");
            //今日指标或身体状况
            Utils.injectTextDefalut(father_data_txt, records.get(0).getHealthReason(), "今日未测");
            //贴心提醒
            Utils.injectTextDefalut(father_data_mind, records.get(0).getHealthReminder(), "请及时提醒");
            // Only status "2" turns this text red (#FF0000); any other status keeps the layout's
            // colour.
            if (records.get(0).getHealthStatus().equals("2")) {
                father_data_txt.setTextColor(Color.parseColor("#FF0000"));
            }

            //文件名称
            Utils.injectTextDefalut(second_file_name, records.get(1).getUserRecord().getR_name(), "未知档案");
            //今日指标或身体状况
            Utils.injectTextDefalut(mother_data_txt, records.get(1).getHealthReason(), "今日未测");
            //贴心提醒
            Utils.injectTextDefalut(mother_data_mind, records.get(1).getHealthReminder(), "请及时提醒");

            if (records.get(1).getHealthStatus().equals("2")) {
                mother_data_txt.setTextColor(Color.parseColor("#FF0000"));
            }

            // The avatar is loaded only when the URL is non-empty; otherwise the image from the
            // layout stays.
            if(!TextUtils.isEmpty(records.get(0).getUserRecord().getR_avatar_url())) {
                GlideLoader.displayTmb(this, father_img, records.get(0).getUserRecord().getR_avatar_url());
            }

            if(!TextUtils.isEmpty(records.get(1).getUserRecord().getR_avatar_url())) {
                GlideLoader.displayTmb(this, mother_img, records.get(1).getUserRecord().getR_avatar_url());
            }

        }else if(records.size()==1){
            one_data.setVisibility(View.VISIBLE);

            //文件名称
            Utils.injectTextDefalut(one_file, records.get(0).getUserRecord().getR_name(), "未知档案");
            //身体状态
            Utils.injectTextDefalut(one_status, records.get(0).getHealthReason(), "今日未测");
            //贴心提醒
            Utils.injectTextDefalut(one_info, records.get(0).getHealthReminder(),"请及时提醒");

            if(records.get(0).getHealthStatus().equals("2")){
                one_status.setTextColor(Color.parseColor("#FF0000"));
            }


            if(!TextUtils.isEmpty(records.get(0).getUserRecord().getR_avatar_url())) {
                GlideLoader.displayTmb(this, one_img, records.get(0).getUserRecord().getR_avatar_url());
            }

        }else{
            // Reached for zero records and also for any count above two.
            no_data.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.father_data,R.id.mother_data,R.id.one_data,R.id.today_recipes,R.id.expert_advice})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.father_data:
                // father_data opens record 0 and mother_data opens record 1, matching the panel
                // order in initParams. OldOldHealthDataActivity reads these same "name" and "rid"
                // extras.
                Intent intent = new Intent(this, OldOldHealthDataActivity.class);
                intent.putExtra("name", records.get(0).getUserRecord().getR_name());
                intent.putExtra("rid", records.get(0).getUserRecord().getRecord_id());
                startActivity(intent);

                break;
            case R.id.mother_data:
                Intent intent1 = new Intent(this, OldOldHealthDataActivity.class);
                intent1.putExtra("name", records.get(1).getUserRecord().getR_name());
                intent1.putExtra("rid", records.get(1).getUserRecord().getRecord_id());
                startActivity(intent1);

                break;
            case R.id.one_data:
                Intent intent2 = new Intent(this, OldOldHealthDataActivity.class);
                // The single panel also shows record 0, so it passes the same extras as the father
                // panel.
                intent2.putExtra("name", records.get(0).getUserRecord().getR_name());
                intent2.putExtra("rid", records.get(0).getUserRecord().getRecord_id());
                startActivity(intent2);

                break;
            case R.id.today_recipes:
                //健康菜谱
                Intent intent3 = new Intent(this, HealthRecipeListActivity.class);
                startActivity(intent3);

                break;

            case R.id.expert_advice:
                //专家指点
                Intent intent4 = new Intent(this, HealthAdviceListActivity.class);
                startActivity(intent4);
                break;

            default:
                break;
        }

    }

    public void loadData() {
        // GET to Apis.HEALTH_MY with the logged-in user's fid. The request is tagged with this
        // activity, and the callback is given the progress object from GetProgress.obtain(this).
        OkHttpUtils.get().tag(this)
                .url(Apis.HEALTH_MY)
                .addParams("fid", LoginBiz.getFid())
                .build().execute(new AbstractCallBack<HealthMyBean>(GetProgress.obtain(this)) {
            @Override
            public void success(HealthMyBean response, int id) {

                // viewList is nulled in onDestroy, so a response that arrives after the screen is
                // gone is dropped here.
                if(viewList!=null) {
                    records=response.getRecords();
                    initParams();
                    // Focus is requested only after initParams has made the right panels visible.
                    Utils.delayRequestFocus(viewList);
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this makes the null check in the success callback skip late responses.
        viewList = null;

    }
}
