/*
 * Shows a horizontal row of health audio records fetched from one API, plus a more button that
 * opens HealthAudioAllListActivity. onCreate binds the views, registers the status bar receiver,
 * attaches one highlight border to both the list and the rel layout, then initRecyclerView sets up
 * the list and starts the request. The callback shows the button and builds the adapter only when
 * recyclerView is still non-null and records are non-empty. onDestroy nulls recyclerView, so a
 * response that arrives later does nothing.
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
import com.galneren.xiaoitv.adapter.HealthAudioListAdapter;
import com.galneren.xiaoitv.bean.HealthAudioBean;
import com.galneren.xiaoitv.common.AbstractCallBack;
import com.galneren.xiaoitv.common.Apis;
import com.galneren.xiaoitv.common.GetProgress;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.receiver.StateBarReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import org.evilbinary.tv.widget.BorderView;

public class HealthAudioListActivity extends XiaoiTVSwitchActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.more)
    Button more;

    StateBarReceiver barReceiver;
    BorderView border;
    HealthAudioListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_advice_list_activity);
        ButterKnife.bind(this);
        setTitle("养生音频");
        barReceiver = StateBarReceiver.registerReceiver(this, findViewById(R.id.statebar));
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        // The same BorderView is attached to rel as well, so the highlight can also appear on that
        // layout.
        border.attachTo(rel);

        initRecyclerView();
    }

    @OnClick({R.id.more})
    public void onClick(View view) {
        // Only the more id has a case; clicks from any other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.more:
                Intent intent = new Intent(this, HealthAudioAllListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is unregistered only if onCreate got one back from registerReceiver.
        if (barReceiver != null) {
            barReceiver.unregisterReceiver();
        }

        adapter = null;
        // The success callback checks this field, so clearing it keeps a late response away from
        // this screen's views.
        recyclerView = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the records out as a single row, whereas the full list
        // screen is vertical.
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);

        loadAudioData();
    }

    public void loadAudioData() {
        OkHttpUtils
                .get()
                .tag(this)
                .url(Apis.HEALTH_AUDIO_TWO)
                .build()
                .execute(
                        new AbstractCallBack<HealthAudioBean>(GetProgress.obtain(this)) {
                            @Override
                            public void success(HealthAudioBean response, int id) {
                                if (recyclerView != null) {
                                    if (response.getRecords() != null && response.getRecords().size() > 0) {
                                        // This is the only place the code makes the button
                                        // visible, and it runs only after a non-empty result.
                                        more.setVisibility(View.VISIBLE);
                                        adapter = new HealthAudioListAdapter(HealthAudioListActivity.this, response.getRecords());
                                        recyclerView.setAdapter(adapter);

                                        // Focus is requested after the adapter is set, so it can
                                        // land on a list item.
                                        Utils.delayRequestFocus(recyclerView);
                                    }
                                }
                            }
                        }
                );
    }
}
