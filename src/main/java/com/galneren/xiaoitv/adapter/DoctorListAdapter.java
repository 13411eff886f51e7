/*
 * Feeds the doctor grid from a list owned by the caller. onCreateViewHolder inflates a cell, binds
 * its views through DoctorHolder and attaches one click listener per holder. onBindViewHolder then
 * fills the reused views for each position. The click handler looks the doctor up in the same list
 * when clicked.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.DoctorDetailActivity;
import com.galneren.xiaoitv.bean.DoctorListBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

/**
 * Grid cells of the doctor list: avatar, nick, title and hospital. Clicking a cell opens that
 * doctor's page in DoctorDetailActivity with the "doctor_id" extra.
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorHolder> {

    private Context mContext;
    /**
     * Held as given, not copied: the caller must notify this adapter after changing the list, or
     * positions and ids stop matching the rows.
     */
    private List<DoctorListBean.RecordsBean> mList = null;

    public DoctorListAdapter(Context context, List<DoctorListBean.RecordsBean> datas) {
        this.mContext = context;
        this.mList = datas;
    }

    @Override
    public DoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; parent is passed only
        // so the layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_doctor_list, parent, false);
        final DoctorHolder holder = new DoctorHolder(view);
        // The listener is attached once per holder here rather than on every bind, so scrolling
        // does not create new listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time because the holder is recycled across cells.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mContext, DoctorDetailActivity.class);
                // The id is read from mList at click time, so it follows the row now shown in this
                // holder.
                intent.putExtra("doctor_id", mList.get(position).getDoctor_id());
                mContext.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DoctorHolder holder, int position) {
        DoctorListBean.RecordsBean bean = mList.get(position);
        GlideLoader.displayTmb(mContext, holder.doctor_avatar, bean.getAvatar());
        // Missing nick, title or hospital fall back to an empty string, so a reused cell never
        // keeps the previous doctor's text.
        Utils.injectTextDefalut(holder.doctor_nick, bean.getNick(), "");
        Utils.injectTextDefalut(holder.doctor_job, bean.getTitle(), "");
        Utils.injectTextDefalut(holder.doctor_hospital, bean.getHospital(), "");
    }

    @Override
    public int getItemCount() {
        return Utils.size(mList);
    }

    class DoctorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doctor_avatar)
        ImageView doctor_avatar;
        @BindView(R.id.doctor_nick)
        TextView doctor_nick;
        @BindView(R.id.doctor_job)
        TextView doctor_job;
        @BindView(R.id.doctor_hospital)
        TextView doctor_hospital;

        public DoctorHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
