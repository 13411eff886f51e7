/*
 * Shows each OldHealthDataBean in the caller's list as a card, with no click handling.
 * onCreateViewHolder inflates a card and binds its three text views. onBindViewHolder writes the
 * label, the status as the value, and the unit.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.bean.OldHealthDataBean;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

/**
 * Today's readings as cards: the item label, its value (the bean's status) and the unit.
 */
public class HealthDataAdapter extends RecyclerView.Adapter<HealthDataAdapter.DataHolder> {

    private Context mContext;
    /**
     * The caller's list, used as given; changing it needs a notify call on this adapter.
     */
    private List<OldHealthDataBean> mList = null;

    public HealthDataAdapter(Context context, List<OldHealthDataBean> datas) {
        this.mContext = context;
        this.mList = datas;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_health_data, parent, false);
        // No listeners are attached, so the cards only display data.
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        OldHealthDataBean bean = mList.get(position);
        // A missing label or unit shows blank, not the previous card's text.
        Utils.injectTextDefalut(holder.item, bean.getItem(), "");
        // A reading the server did not send shows as "--".
        Utils.injectTextDefalut(holder.value, bean.getStatus(), "--");
        Utils.injectTextDefalut(holder.unit, bean.getUnit(), "");
    }

    @Override
    public int getItemCount() {
        return Utils.size(mList);
    }

    class DataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        TextView item;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.unit)
        TextView unit;

        public DataHolder(View itemView) {
            super(itemView);
            // The three TextView fields must be filled here, before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
