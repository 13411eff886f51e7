/*
 * Shows all expert advice records from Apis.HEALTH_ADVICE_THREE in a vertical list beside a detail
 * area of title, tag and image. The detail area starts filled from the first record. The adapter
 * is handed those same three views along with the records. onCreate registers a status bar
 * receiver on R.id.statebar, which onDestroy unregisters, and attaches a BorderView that draws
 * border_highlight on the list before loading starts.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthAdviceAllListAdapter;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class HealthAdviceAllListActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.advice_writer)
    TextView advice_writer;
    @BindView(R.id.advice_title)
    TextView advice_title;
    @BindView(R.id.img)
    ImageView img;
    HealthAdviceAllListAdapter adapter;
    /**
     * Null if registerReceiver returns none, which is why onDestroy checks it before
     * unregistering.
     */
    StateBarReceiver barReceiver;
    BorderView border;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_more_list);
        ButterKnife.bind(this);
        setTitle("专家建议列表");
        // Registered in onCreate and released in onDestroy, so the receiver lives exactly as long
        // as this screen.
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        // The border is attached before any adapter is set, so it is in place when the items
        // arrive.
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadAdviceData();
    }

    private void loadAdviceData() {
        OkHttpUtils.get().tag(this).url(Apis.HEALTH_ADVICE_THREE).build().execute(new AbstractCallBack<HealthAdviceRecipeBean>(GetProgress.obtain(this)) {
            public void success(HealthAdviceRecipeBean response, int id) {


                    // A null or empty result leaves the detail views and list as the layout left
                    // them, with no placeholder shown.
                    if (response.getRecords() != null && response.getRecords().size() > 0) {
                        // Record 0 fills the detail area before the adapter exists. advice_writer
                        // receives the record's tag, not a writer field.
                        Utils.injectTextDefalut(advice_title, response.getRecords().get(0).getTitle(), "");
                        Utils.injectTextDefalut(advice_writer,response.getRecords().get(0).getTag(), "");
                        GlideLoader.displayTmb(HealthAdviceAllListActivity.this, img, response.getRecords().get(0).getImg());
                        // The adapter gets the full records list plus the three detail views.
                        adapter = new HealthAdviceAllListAdapter(HealthAdviceAllListActivity.this, response.getRecords(),advice_title,advice_writer,img);
                        recyclerView.setAdapter(adapter);
                        Utils.delayRequestFocus(recyclerView);

                    }

            }
        });
    }



}
