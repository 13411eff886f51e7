/*
 * Lists the bound devices kept in DeviceStore, one row per DeviceInfo showing type, name and MAC.
 * The constructor runs reload, and callers may call it again to re-read the store and redraw. A
 * click opens the device's detail screen with the device's data as extras.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.SettingEquIntroductActivity;
import com.galneren.xiaoitv.common.Utils;
import com.galneren.xiaoitv.device.DeviceInfo;
import com.galneren.xiaoitv.device.DeviceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定设备列表，数据来自 DeviceStore。点击进入设备详情（可解绑）
 */
public class EquAdapter extends RecyclerView.Adapter<EquAdapter.EquHolder> {

    private Context context;
    /**
     * Never null: it starts empty and reload swaps in either the store's list or a new empty one.
     */
    private List<DeviceInfo> list = new ArrayList<>();

    public EquAdapter(Context context) {
        this.context = context;
        // Reading the store in the constructor means the first layout already has rows.
        reload();
    }

    /**
     * 重新读取已绑定设备
     */
    public void reload() {
        List<DeviceInfo> infos = DeviceStore.the(context).deviceInfos();
        // A null answer from the store becomes an empty list, so onBindViewHolder and the click
        // bounds check never see null.
        list = infos == null ? new ArrayList<DeviceInfo>() : infos;
        // The whole list may have changed, so every row is redrawn rather than single items.
        notifyDataSetChanged();
    }

    @Override
    public EquHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equ, parent, false);
        final EquHolder holder = new EquHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Covers NO_POSITION (-1) and a position beyond a list that shrank on reload since
                // the row was laid out.
                if (position < 0 || position >= list.size()) {
                    return;
                }
                DeviceInfo info = list.get(position);
                Intent intent = new Intent(context, SettingEquIntroductActivity.class);
                // title, type and deviceType all carry the device type; the MAC goes under "did".
                intent.putExtra("title", info.getDeviceType());
                intent.putExtra("type", info.getDeviceType());
                intent.putExtra("did", info.getDeviceMac());
                intent.putExtra("deviceType", info.getDeviceType());
                context.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(EquHolder holder, int position) {
        DeviceInfo info = list.get(position);
        // A device without a type shows "未知设备" (unknown device); a missing name or MAC shows
        // blank.
        Utils.injectTextDefalut(holder.type, info.getDeviceType(), "未知设备");
        Utils.injectTextDefalut(holder.name, info.getDeviceName(), "");
        Utils.injectTextDefalut(holder.mac, info.getDeviceMac(), "");
    }

    @Override
    public int getItemCount() {
        return Utils.size(list);
    }

    class EquHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView name;
        TextView mac;

        /**
         * Views are looked up by id here, so changing the item_equ ids requires changing these
         * lines.
         */
        public EquHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.equ_type);
            name = (TextView) view.findViewById(R.id.equ_dname);
            mac = (TextView) view.findViewById(R.id.equ_mac);
        }
    }
}
