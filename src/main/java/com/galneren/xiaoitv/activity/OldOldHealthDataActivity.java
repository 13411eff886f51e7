/*
 * Shows one record's health figures in a horizontal list. onCreate reads the "rid" and "name"
 * extras that OldHealthMainActivity puts in its intent, uses name as the title and sets up the
 * RecyclerView. The RecyclerView setup then calls loadData, which requests Apis.HEALTH_RINFO for
 * that rid. On success it builds four entries (blood pressure, heart rate, blood sugar and step
 * count) and sets a new HealthDataAdapter. onDestroy nulls the adapter and the list, so a late
 * response is ignored.
 */
package com.galneren.xiaoitv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.HealthDataAdapter;
import com.galneren.xiaoitv.bean.OldHealthDataBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class OldOldHealthDataActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<OldHealthDataBean> beanList = new ArrayList<>();
    private HealthDataAdapter adapter;

    private String rid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_health_data);
        ButterKnife.bind(this);
        // rid has to be read before initRecyclerView runs, because that method calls loadData,
        // which sends rid as a request parameter.
        rid = getIntent().getStringExtra("rid");
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the four figures sit side by side in a row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);

        // Loading starts only after the layout manager is set, so the adapter from the callback
        // has a layout to use.
        loadData();

    }

    public void loadData() {
        OkHttpUtils.get().tag(this)
                .url(Apis.HEALTH_RINFO)
                .addParams("rid", rid)
                .build().execute(new AbstractCallBack<OldHealthDataBean>(GetProgress.obtain(this)) {

                @Override
            public void success(OldHealthDataBean response, int id) {

                // recyclerView is nulled in onDestroy; a response that comes after that is
                // dropped.
                if(recyclerView!=null) {

                    OldHealthDataBean bean1 = new OldHealthDataBean("今日血压", "", response.getToday_bp());
                    OldHealthDataBean bean2 = new OldHealthDataBean("今日心率", "", response.getToday_hr());
                    OldHealthDataBean bean3 = new OldHealthDataBean("今日血糖", "", response.getToday_bs());
                    // The second argument is a unit suffix: only the step count has one, "（步）",
                    // and the other three pass an empty string.
                    OldHealthDataBean bean4 = new OldHealthDataBean("今日步数", "（步）", response.getToday_step());

                    // The entries are inserted at fixed positions 0 to 3, so the list reads
                    // pressure, heart rate, sugar and steps from left to right.
                    beanList.add(0, bean1);
                    beanList.add(1, bean2);
                    beanList.add(2, bean3);
                    beanList.add(3, bean4);

                    // A new adapter is built over beanList on each success, and the activity keeps
                    // it until onDestroy.
                    adapter=new HealthDataAdapter(OldOldHealthDataActivity.this,beanList);
                    recyclerView.setAdapter(adapter);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter=null;
        recyclerView=null;
    }
}
