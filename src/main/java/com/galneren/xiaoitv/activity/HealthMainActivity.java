/*
 * Shows health summaries for up to two people and opens the recent-data, recipe, advice and audio
 * screens. onCreate binds the views, attaches one focus border to the two containers, and calls
 * loadData. loadData asks the server for records for the logged-in fid. On success it stores them
 * and calls initParams, which fills the two-person layout, the one-person layout, or the no-data
 * panel, depending on how many records arrived. The record buttons in onClick read records by
 * index, so they depend on the records loaded here.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.HealthMyBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.CompactUtils;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.evilbinary.tv.widget.BorderView;

public class HealthMainActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.viewList) RelativeLayout viewList;
    @BindView(R.id.father_data) RelativeLayout father_data;
    @BindView(R.id.mother_data) RelativeLayout mother_data;
    @BindView(R.id.one_data) RelativeLayout one_data;
    @BindView(R.id.no_data) RelativeLayout no_data;
    @BindView(R.id.file_rel) RelativeLayout file_rel;
    @BindView(R.id.father_img) ImageView father_img;
    @BindView(R.id.mother_img) ImageView mother_img;
    @BindView(R.id.one_img) ImageView one_img;
    @BindView(R.id.one_file) TextView one_file;
    @BindView(R.id.first_file_name) TextView first_file_name;
    @BindView(R.id.second_file_name) TextView second_file_name;
    @BindView(R.id.father_xy) TextView fatherXy;
    @BindView(R.id.father_xt) TextView fatherXt;
    @BindView(R.id.father_xo) TextView fatherXo;
    @BindView(R.id.mother_xy) TextView motherXy;
    @BindView(R.id.mother_xt) TextView motherXt;
    @BindView(R.id.mother_xo) TextView motherXo;
    @BindView(R.id.one_xy) TextView oneXy;
    @BindView(R.id.one_xt) TextView oneXt;
    @BindView(R.id.one_xo) TextView oneXo;
    @BindView(R.id.father_hr) TextView fatherHr;
    @BindView(R.id.mother_hr) TextView motherHr;
    @BindView(R.id.one_hr) TextView oneHr;

    /**
     * Starts empty and is replaced by the response list in loadData; index 0 feeds the first panel
     * and index 1 the second.
     */
    private List<HealthMyBean.RecordsBean> records = new ArrayList<>();
    BorderView border;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_main_activity);
        // Must follow setContentView, because the binder looks the ids up in the layout that call
        // inflated.
        ButterKnife.bind(this);
        setTitle("我的健康");
        // One BorderView is attached to both the list container and the file container, so a
        // single highlight serves both.
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(viewList);
        border.attachTo(file_rel);

        // Called last so the views and the border already exist when the response arrives.
        loadData();
    }

    /**
     * Handles six views by id: three open the recent-data screen for a record, and three open list
     * screens without extras.
     */
    @OnClick({R.id.father_data, R.id.mother_data, R.id.one_data, R.id.today_recipes, R.id.expert_advice, R.id.healthy_audio})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The father panel is shown only when there are two records and reads record 0,
            // matching the first name and avatar set in initParams.
            case R.id.father_data:
                intent = new Intent(this, HealthRecentDataActivity.class);
                intent.putExtra("rid", records.get(0).getUserRecord().getRecord_id());
                startActivity(intent);
                break;
            // The mother panel reads record 1, the second of the two records.
            case R.id.mother_data:
                intent = new Intent(this, HealthRecentDataActivity.class);
                intent.putExtra("rid", records.get(1).getUserRecord().getRecord_id());
                startActivity(intent);
                break;
            // The single-person panel is shown only when exactly one record exists, so it reads
            // index 0.
            case R.id.one_data:
                intent = new Intent(this, HealthRecentDataActivity.class);
                intent.putExtra("rid", records.get(0).getUserRecord().getRecord_id());
                startActivity(intent);
                break;
            // The remaining cases only start a screen and pass no record id.
            case R.id.today_recipes:
                intent = new Intent(this, HealthRecipeListActivity.class);
                startActivity(intent);
                break;
            case R.id.expert_advice:
                intent = new Intent(this, HealthAdviceListActivity.class);
                startActivity(intent);
                break;
            case R.id.healthy_audio:
                intent = new Intent(this, HealthAudioListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches this user's records and hands them to initParams; nothing is drawn until the
     * response arrives.
     */
    public void loadData() {
        // Returns before any request when hasBLE is false, so initParams never runs and every
        // panel keeps its layout visibility.
        if (!CompactUtils.hasBLE(this)) {
            return;
        }
        // The request is tagged with this activity and sends the fid from LoginBiz; the callback
        // gets a progress indicator from GetProgress.
        OkHttpUtils.get().url(Apis.HEALTH_MY2).tag(this).addParams("fid", LoginBiz.getFid())
                .build().execute(new AbstractCallBack<HealthMyBean>(GetProgress.obtain(this)) {
            @Override
            public void success(HealthMyBean response, int id) {
                // The update is skipped when viewList is null, so no view is touched if the
                // bindings have been cleared.
                if (viewList != null) {
                    records = response.getRecords();
                    initParams();
                    // Focus is requested on the list after the panels are filled, so it can land
                    // on a visible panel.
                    Utils.delayRequestFocus(viewList);
                }
            }
        });
    }

    /**
     * Picks a layout by record count. Two records fill the father and mother panels, and one fills
     * the single panel. Any other count, for example 0 or 3, shows only no_data.
     */
    private void initParams() {
        if (records.size() == 2) {
            father_data.setVisibility(View.VISIBLE);
            mother_data.setVisibility(View.VISIBLE);
            // Names fall back to a fixed placeholder label when the record has none.
            Utils.injectTextDefalut(first_file_name, records.get(0).getUserRecord().getR_name(), "未知档案");
            Utils.injectTextDefalut(second_file_name, records.get(1).getUserRecord().getR_name(), "未知档案");
            // Avatars load as circles, with rong_img as the fallback image.
            GlideLoader.displayCirclePhoto(HealthMainActivity.this, father_img,
                    records.get(0).getUserRecord().getR_avatar_url(), R.drawable.rong_img);
            GlideLoader.displayCirclePhoto(HealthMainActivity.this, mother_img,
                    records.get(1).getUserRecord().getR_avatar_url(), R.drawable.rong_img);
            // The four text views per person take the bp, hr, bg and bo status strings in that
            // order, with an empty default.
            Utils.injectTextDefalut(fatherXy, records.get(0).getBpStatus(), "");
            Utils.injectTextDefalut(fatherHr, records.get(0).getHrStatus(), "");
            Utils.injectTextDefalut(fatherXt, records.get(0).getBgStatus(), "");
            Utils.injectTextDefalut(fatherXo, records.get(0).getBoStatus(), "");

            Utils.injectTextDefalut(motherXy, records.get(1).getBpStatus(), "");
            Utils.injectTextDefalut(motherHr, records.get(1).getHrStatus(), "");
            Utils.injectTextDefalut(motherXt, records.get(1).getBgStatus(), "");
            Utils.injectTextDefalut(motherXo, records.get(1).getBoStatus(), "");
        } else if (records.size() == 1) {
            one_data.setVisibility(View.VISIBLE);
            Utils.injectTextDefalut(one_file, records.get(0).getUserRecord().getR_name(), "未知档案");
            GlideLoader.displayCirclePhoto(HealthMainActivity.this, one_img,
                    records.get(0).getUserRecord().getR_avatar_url(), R.drawable.rong_img);
            Utils.injectTextDefalut(oneXy, records.get(0).getBpStatus(), "");
            Utils.injectTextDefalut(oneHr, records.get(0).getHrStatus(), "");
            Utils.injectTextDefalut(oneXt, records.get(0).getBgStatus(), "");
            Utils.injectTextDefalut(oneXo, records.get(0).getBoStatus(), "");
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
