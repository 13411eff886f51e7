/*
 * Fills a numbered list of audio records, where focusing a row also previews it: its title, expert
 * and image go into the name, info and img views that the caller supplies. Focus and click
 * listeners are attached once per holder in onCreateViewHolder and read the holder's adapter
 * position when the event fires, so a recycled holder acts on its current record. Clicking a row
 * whose record has a non-empty audio_id starts HealthAudioPlayerActivity with the record's fields
 * as extras.
 */
package com.galneren.xiaoitv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.activity.HealthAudioPlayerActivity;
import com.galneren.xiaoitv.bean.HealthAudioBean;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import java.util.List;

public class HealthAudioAllListAdapter extends RecyclerView.Adapter<HealthAudioAllListAdapter.AdviceHolder> {

    private Context mContext;
    private List<HealthAudioBean.RecordsBean> list = null;
    /**
     * These preview views are shared by every row. Each focus overwrites them, and losing focus
     * leaves them as they are, so they show the last focused record.
     */
    private TextView name;
    private TextView info;
    private ImageView img;

    public HealthAudioAllListAdapter(Context context, List<HealthAudioBean.RecordsBean> list,
                                     TextView name, TextView info, ImageView img) {
        this.mContext = context;
        this.list = list;
        this.name = name;
        this.info = info;
        this.img = img;
        notifyDataSetChanged();
    }

    @Override
    public AdviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_more_list, parent, false);
        final AdviceHolder holder = new AdviceHolder(view);
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int position = holder.getAdapterPosition();
                if (hasFocus) {
                    // The highlight is applied before the position check, so a row without a valid
                    // position still turns white even though the preview is left alone.
                    holder.num.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_title.setTextColor(Color.parseColor("#ffffff"));
                    holder.item_writer.setTextColor(Color.parseColor("#ffffff"));
                    if (position == RecyclerView.NO_POSITION) return;
                    Utils.injectTextDefalut(name, list.get(position).getTitle(), "");
                    Utils.injectTextDefalut(info, list.get(position).getExpert(), "");
                    GlideLoader.displayTmb(mContext, img, list.get(position).getImg());
                } else {
                    // An unfocused row goes back to gray, but the preview is not cleared.
                    holder.num.setTextColor(Color.GRAY);
                    holder.item_title.setTextColor(Color.GRAY);
                    holder.item_writer.setTextColor(Color.GRAY);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Only audio_id is checked. The title, expert, img and url are passed as they are,
                // so the player may receive null or empty values for them.
                if (!TextUtils.isEmpty(list.get(position).getAudio_id())) {
                    Intent intent = new Intent(mContext, HealthAudioPlayerActivity.class);
                    intent.putExtra("audio_id", list.get(position).getAudio_id());
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("expert", list.get(position).getExpert());
                    intent.putExtra("img", list.get(position).getImg());
                    intent.putExtra("url", list.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AdviceHolder holder, int position) {
        // Numbering starts at 1 and adds a leading zero below 10: position 4 shows "05", position
        // 9 shows "10", and position 99 shows "100".
        int num = position + 1;
        if (num >= 10)
            Utils.injectTextDefalut(holder.num, num + "", "?");
        else
            Utils.injectTextDefalut(holder.num, "0" + num, "?");
        Utils.injectTextDefalut(holder.item_title, list.get(position).getTitle(), "");
        Utils.injectTextDefalut(holder.item_writer, list.get(position).getExpert(), "");
    }

    @Override
    public int getItemCount() {
        // The row count is Utils.size of the constructor's list, which the adapter keeps by
        // reference, so changes to it need a notify call from the caller.
        return Utils.size(list);
    }

    class AdviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_writer)
        TextView item_writer;

        public AdviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
