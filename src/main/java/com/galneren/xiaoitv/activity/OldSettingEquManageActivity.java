/*
 * Lists devices in a vertical RecyclerView backed by EquAdapter. The adapter is reloaded whenever
 * a DeviceInfo event is posted on the default EventBus. The activity registers with the bus in
 * onCreate and unregisters in onDestroy, and its bind button opens SettingEquBindSelectActivity.
 */
package com.galneren.xiaoitv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.EquAdapter;
import com.galneren.xiaoitv.device.DeviceInfo;

import org.evilbinary.tv.widget.BorderView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldSettingEquManageActivity extends XiaoiTVSwitchActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    EquAdapter adapter;
    BorderView border;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so the activity receives
        // DeviceInfo events only while it exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.old_activity_setting_equ_manage);
        ButterKnife.bind(this);
        setTitle("设备管理");
        border = new BorderView(this);
        border.setBackgroundResource(R.drawable.border_highlight);
        border.attachTo(recyclerView);
        initRecyclerView();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the adapter and the RecyclerView
     * can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceInfo event) {
        adapter.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(OldSettingEquManageActivity.this);
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own dimensions, so updates skip relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        adapter = new EquAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.bind_equ)
    public void onClick(View view) {
        // bind_equ is the only id wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.bind_equ:
                Intent intent = new Intent(this, SettingEquBindSelectActivity.class);
                startActivity(intent);
                break;
        }
    }
}
