/*
 * Shows expert advice records for LoginBiz.getFid() from Apis.HEALTH_ADVICE_TWO in a horizontal
 * list, plus a more button that opens HealthAdviceAllListActivity. The more button is made visible
 * only when records arrive. onCreate registers a status bar receiver and attaches a BorderView to
 * both the list and rel before loading. onDestroy unregisters the receiver and nulls recyclerView,
 * which the load callback checks so a late response does nothing.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthAdviceListAdapter;
import com.galneren.xiaoitv.bean.HealthAdviceRecipeBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class HealthAdviceListActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.more)
    Button more;
    HealthAdviceListAdapter adapter;
    StateBarReceiver barReceiver;
    BorderView border;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_advice_list_activity);
        ButterKnife.bind(this);
        setTitle("专家建议");
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        // The same BorderView is attached to both the list and rel.
        border.attachTo(rel);
        initRecyclerView();
    }

    @OnClick({R.id.more})
    public void onClick(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.more:
                intent=new Intent(this,HealthAdviceAllListActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
        }
        recyclerView = null;
        // Nulling recyclerView is what the load callback tests to skip a response that arrives
        // after destruction.
        adapter = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal here, unlike the vertical full list opened by more.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        loadAdviceData();
    }

    private void loadAdviceData() {
        // Sends the current fid as the query parameter, so the records returned depend on
        // LoginBiz's state when the screen is created.
        OkHttpUtils.get().tag(this).url(Apis.HEALTH_ADVICE_TWO).addParams("fid", LoginBiz.getFid()).build().execute(new AbstractCallBack<HealthAdviceRecipeBean>(GetProgress.obtain(this)) {
            public void success(HealthAdviceRecipeBean response, int id) {

                // Null only after onDestroy, so late responses are dropped.
                if (recyclerView != null) {
                    // With no records, more keeps the visibility the layout gave it and the list
                    // stays without an adapter.
                    if (response.getRecords() != null && response.getRecords().size() > 0) {
                        more.setVisibility(View.VISIBLE);
                        adapter = new HealthAdviceListAdapter(HealthAdviceListActivity.this, response.getRecords());
                        recyclerView.setAdapter(adapter);
                        Utils.delayRequestFocus(recyclerView);

                    }
                }
            }
        });
    }



}
