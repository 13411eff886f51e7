/*
 * Shows the logged-in account's health records on a TV screen. After binding views, it requests
 * the records for the current fid. It then shows one of three panels, chosen by how many records
 * arrive: two, one, or any other count. Each record shown fills its name, health reason and
 * reminder text, turns the reason red when the status is "2", and loads an avatar only when a URL
 * is present. The records list is shared between the network callback and onClick, which reads it
 * by position to open OldHealthDataActivity for the chosen record; three other tiles open list
 * screens.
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

public class OldOneHealthMainActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.father_img)
    ImageView father_img;
    @BindView(R.id.mother_img)
    ImageView mother_img;
    @BindView(R.id.one_img)
    ImageView one_img;
    @BindView(R.id.one_status)
    TextView one_status;
    @BindView(R.id.one_file)
    TextView one_file;
    @BindView(R.id.first_file_name)
    TextView first_file_name;
    @BindView(R.id.father_data_txt)
    TextView father_data_txt;
    @BindView(R.id.father_data_mind)
    TextView father_data_mind;
    @BindView(R.id.second_file_name)
    TextView second_file_name;
    @BindView(R.id.mother_data_txt)
    TextView mother_data_txt;
    @BindView(R.id.mother_data_mind)
    TextView mother_data_mind;
    @BindView(R.id.one_info)
    TextView one_info;
    @BindView(R.id.father_data)
    RelativeLayout father_data;
    @BindView(R.id.mother_data)
    RelativeLayout mother_data;
    @BindView(R.id.one_data)
    RelativeLayout one_data;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    BorderView border;
    @BindView(R.id.viewList)
    LinearLayout viewList;

    /**
     * The list starts empty and is replaced by the response list in the callback. onClick reads
     * positions 0 and 1, which exist only after a response with that many records.
     */
    private List<HealthMyBean.RecordsBean> records = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_health_main_activity);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("我的健康");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        // The border is attached after binding, since viewList is null until ButterKnife.bind has
        // run.
        border.attachTo(viewList);
        // The request starts last because its callback writes into the bound views.
        loadData();
    }

    public void loadData() {
        // The request is tagged with this activity and sends the current fid from LoginBiz as the
        // only parameter.
        OkHttpUtils.get().tag(OldOneHealthMainActivity.this).url(Apis.HEALTH_MY).addParams("fid", LoginBiz.getFid()).build().execute(new AbstractCallBack<HealthMyBean>(GetProgress.obtain(this)) {
            @Override
            public void success(HealthMyBean response, int id) {
                // If viewList is null the view fields are no longer set, so the response is
                // ignored and records keeps its previous value.
                if (viewList != null) {
                    records = response.getRecords();
                    initParams();
                    // Runs after initParams, so the visibility of the panels is already set when
                    // focus is requested on viewList.
                    Utils.delayRequestFocus(viewList);
                }
            }
        });
    }

    /**
     * Example: with 2 records, record 0 fills the father panel and record 1 fills the mother
     * panel. With 1 record, only the one_data panel is used. With 0 or 3 or more records, only
     * no_data is made visible and no text is filled.
     */
    private void initParams() {
        if (records.size() == 2) {
            father_data.setVisibility(View.VISIBLE);
            mother_data.setVisibility(View.VISIBLE);
            // Each text view is given the record's value and a default text as the third argument.
            Utils.injectTextDefalut(first_file_name, records.get(0).getUserRecord().getR_name(), "未知档案");
            Utils.injectTextDefalut(father_data_txt, records.get(0).getHealthReason(), "今日未测");
            Utils.injectTextDefalut(father_data_mind, records.get(0).getHealthReminder(), "请及时提醒");
            // A status of "2" colours the reason text red (#FF0000). Any other status leaves the
            // colour set by the layout.
            if (records.get(0).getHealthStatus().equals("2")) {
                father_data_txt.setTextColor(Color.parseColor("#FF0000"));
            }
            Utils.injectTextDefalut(second_file_name, records.get(1).getUserRecord().getR_name(), "未知档案");
            Utils.injectTextDefalut(mother_data_txt, records.get(1).getHealthReason(), "今日未测");
            Utils.injectTextDefalut(mother_data_mind, records.get(1).getHealthReminder(), "请及时提醒");
            if (records.get(1).getHealthStatus().equals("2")) {
                mother_data_txt.setTextColor(Color.parseColor("#FF0000"));
            }
            // The avatar is loaded only for a non-empty URL. With a null or empty URL the
            // ImageView keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(records.get(0).getUserRecord().getR_avatar_url()))
                GlideLoader.displayTmb(this, father_img, records.get(0).getUserRecord().getR_avatar_url());
            if (!TextUtils.isEmpty(records.get(1).getUserRecord().getR_avatar_url()))
                GlideLoader.displayTmb(this, mother_img, records.get(1).getUserRecord().getR_avatar_url());
        } else if (records.size() == 1) {
            one_data.setVisibility(View.VISIBLE);
            Utils.injectTextDefalut(one_file, records.get(0).getUserRecord().getR_name(), "未知档案");
            Utils.injectTextDefalut(one_status, records.get(0).getHealthReason(), "今日未测");
            Utils.injectTextDefalut(one_info, records.get(0).getHealthReminder(), "请及时提醒");
            if (records.get(0).getHealthStatus().equals("2")) {
                one_status.setTextColor(Color.parseColor("#FF0000"));
            }
            if (!TextUtils.isEmpty(records.get(0).getUserRecord().getR_avatar_url()))
                GlideLoader.displayTmb(this, one_img, records.get(0).getUserRecord().getR_avatar_url());
        } else {
            // This covers both an empty response and one with more than two records.
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.father_data, R.id.mother_data, R.id.one_data, R.id.expert_advice, R.id.today_recipes, R.id.healthy_audio})
    public void onClick(View view) {
        switch (view.getId()) {
            // father_data reads record 0 and mother_data reads record 1, matching how initParams
            // filled the two panels. one_data also reads record 0.
            case R.id.father_data:
                Intent father_data_intent = new Intent(this, OldHealthDataActivity.class);
                father_data_intent.putExtra("name", records.get(0).getUserRecord().getR_name());
                father_data_intent.putExtra("rid", records.get(0).getUserRecord().getRecord_id());
                startActivity(father_data_intent);
                break;
            case R.id.mother_data:
                Intent mother_data_intent = new Intent(this, OldHealthDataActivity.class);
                mother_data_intent.putExtra("name", records.get(1).getUserRecord().getR_name());
                mother_data_intent.putExtra("rid", records.get(1).getUserRecord().getRecord_id());
                startActivity(mother_data_intent);
                break;
            case R.id.one_data:
                Intent one_data_intent = new Intent(this, OldHealthDataActivity.class);
                one_data_intent.putExtra("name", records.get(0).getUserRecord().getR_name());
                one_data_intent.putExtra("rid", records.get(0).getUserRecord().getRecord_id());
                startActivity(one_data_intent);
                break;
            // The three tiles below open their list screens without any extras, so they do not
            // depend on records.
            case R.id.today_recipes:
                Intent today_recipes_intent = new Intent(this, HealthRecipeListActivity.class);
                startActivity(today_recipes_intent);
                break;
            case R.id.expert_advice:
                Intent expert_advice_intent = new Intent(this, HealthAdviceListActivity.class);
                startActivity(expert_advice_intent);
                break;
            case R.id.healthy_audio:
                Intent healthy_audio_intent = new Intent(this, HealthAudioListActivity.class);
                startActivity(healthy_audio_intent);
                break;
        }
    }
}
